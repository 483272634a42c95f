package com.appodeal.ads.adapters.iab.mraid.unified

import android.content.Context
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams

/**
 * An MRAID adapter loads the markup of one ad with the SDK's params and reports to its callback.
 */
abstract class MraidAdBase {
    /**
     * The outcome goes to callback, not a return value; adHolder carries the load parameters and
     * the browser settings.
     */
    abstract fun load(
        context: Context,
        adParams: UnifiedAdParams,
        adHolder: MraidAdHolder,
        callback: UnifiedAdCallback,
        markup: String,
    )
}

abstract class MraidBannerBase : MraidAdBase()

abstract class MraidMrecBase : MraidAdBase()

abstract class MraidInterstitialBase : MraidAdBase()

abstract class MraidRewardedBase : MraidAdBase()
