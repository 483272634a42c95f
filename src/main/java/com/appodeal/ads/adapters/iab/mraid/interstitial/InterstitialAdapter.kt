/*
 * Starts interstitial loading from MRAID markup. The SDK params and callback are wrapped in an
 * InterstitialAdCallback. The markup and the holder's load params go into an AdRunnable, together
 * with its default config and a GameServices built from the holder. The runnable runs in a
 * coroutine launched on Analytics.scope.
 */
package com.appodeal.ads.adapters.iab.mraid.interstitial

import android.content.Context
import com.appodeal.ads.adapters.iab.mraid.unified.MraidAdHolder
import com.appodeal.ads.adapters.iab.mraid.unified.MraidInterstitialBase
import com.appodeal.ads.adapters.iab.unified.AdRunnable
import com.appodeal.ads.adapters.iab.unified.GameServices
import com.appodeal.ads.adapters.iab.utils.Analytics
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams
import kotlinx.coroutines.launch

class InterstitialAdapter : MraidInterstitialBase() {

    override fun load(
        context: Context,
        adParams: UnifiedAdParams,
        adHolder: MraidAdHolder,
        callback: UnifiedAdCallback,
        markup: String,
    ) {
        // Both casts throw ClassCastException if the caller passes params or a callback of another
        // ad type.
        val unifiedAdCallback = InterstitialAdCallback(this, adParams as UnifiedInterstitialParams, callback as UnifiedInterstitialCallback)
        val runnable = AdRunnable(context, markup, adHolder.loadParams, AdRunnable.DEFAULT_CONFIG, GameServices(adHolder), unifiedAdCallback)
        Analytics.scope.launch { runnable.run() }
    }
}
