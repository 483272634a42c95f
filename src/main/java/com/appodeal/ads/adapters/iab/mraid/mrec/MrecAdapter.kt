/*
 * Loads an MREC ad from MRAID markup by building an MrecAdCallback around the SDK's params and
 * callback. It then runs an AdRunnable, fed the markup and the holder's load params, inside a
 * coroutine on Analytics.scope.
 */
package com.appodeal.ads.adapters.iab.mraid.mrec

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidMrecBase
import com.appodeal.ads.adapters.iab.unified.AdRunnable
import com.appodeal.ads.adapters.iab.unified.GameServices
import com.appodeal.ads.adapters.iab.utils.Analytics
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedMrecParams
import kotlinx.coroutines.launch

class MrecAdapter : MraidMrecBase() {

    override fun load(
        context: Context,
        adParams: UnifiedAdParams,
        adHolder: MraidAdHolder,
        callback: UnifiedAdCallback,
        markup: String,
    ) {
        val unifiedAdCallback = MrecAdCallback(this, adParams as UnifiedMrecParams, callback as UnifiedMrecCallback)
        val runnable = AdRunnable(context, markup, adHolder.loadParams, AdRunnable.DEFAULT_CONFIG, GameServices(adHolder), unifiedAdCallback)
        // launch returns at once, so load finishes before the runnable has run, and outcomes are
        // reported through the wrapped callback.
        Analytics.scope.launch { runnable.run() }
    }
}
