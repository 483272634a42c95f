/*
 * Loads a banner from MRAID markup. It wraps the SDK's params and callback in a BannerAdCallback
 * and builds an AdRunnable from the markup and the holder's load params. It then starts the
 * runnable on the Analytics coroutine scope, so load returns before loading is done.
 */
package com.appodeal.ads.adapters.iab.mraid.banner

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerBase
import com.appodeal.ads.adapters.iab.unified.AdRunnable
import com.appodeal.ads.adapters.iab.unified.GameServices
import com.appodeal.ads.adapters.iab.utils.Analytics
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import kotlinx.coroutines.launch

class BannerAdapter : MraidBannerBase() {

    override fun load(
        context: Context,
        adParams: UnifiedAdParams,
        adHolder: MraidAdHolder,
        callback: UnifiedAdCallback,
        markup: String,
    ) {
        // Both casts throw ClassCastException unless the caller passes banner-typed params and
        // callback, and load results reach the SDK through this wrapper.
        val unifiedAdCallback = BannerAdCallback(this, adParams as UnifiedBannerParams, callback as UnifiedBannerCallback)
        val runnable = AdRunnable(context, markup, adHolder.loadParams, AdRunnable.DEFAULT_CONFIG, GameServices(adHolder), unifiedAdCallback)
        Analytics.scope.launch { runnable.run() }
    }
}
