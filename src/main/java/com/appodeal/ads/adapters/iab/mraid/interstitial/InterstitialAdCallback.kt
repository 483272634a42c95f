package com.appodeal.ads.adapters.iab.mraid.interstitial

import com.appodeal.ads.adapters.iab.mraid.unified.MraidInterstitialBase
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams

/**
 * The callback interstitial ad events reach: the SDK's unified interstitial callback, for the adapter and
 * params it was built with.
 */
class InterstitialAdCallback(
    val adapter: MraidInterstitialBase,
    val params: UnifiedInterstitialParams,
    callback: UnifiedInterstitialCallback,
) : UnifiedInterstitialCallback by callback
