/*
 * Loads a rewarded ad from MRAID markup by wrapping UnifiedRewardedParams and
 * UnifiedRewardedCallback in a RewardedAdCallback. It passes the markup, the holder's load params
 * and a GameServices for the holder to an AdRunnable.
 */
package com.appodeal.ads.adapters.iab.mraid.rewarded_video

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidRewardedBase
import com.appodeal.ads.adapters.iab.unified.AdRunnable
import com.appodeal.ads.adapters.iab.unified.GameServices
import com.appodeal.ads.adapters.iab.utils.Analytics
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.unified.UnifiedRewardedParams
import kotlinx.coroutines.launch

class RewardedVideoAdapter : MraidRewardedBase() {

    override fun load(
        context: Context,
        adParams: UnifiedAdParams,
        adHolder: MraidAdHolder,
        callback: UnifiedAdCallback,
        markup: String,
    ) {
        // The casts assume rewarded-typed arguments and throw ClassCastException otherwise.
        val unifiedAdCallback = RewardedAdCallback(this, adParams as UnifiedRewardedParams, callback as UnifiedRewardedCallback)
        val runnable = AdRunnable(context, markup, adHolder.loadParams, AdRunnable.DEFAULT_CONFIG, GameServices(adHolder), unifiedAdCallback)
        // The coroutine runs the load asynchronously, and results come back through
        // unifiedAdCallback rather than a return value.
        Analytics.scope.launch { runnable.run() }
    }
}
