package com.appodeal.ads.adapters.iab.mraid.banner

import com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerBase
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams

/**
 * The callback banner ad events reach: the SDK's unified banner callback, for the adapter and
 * params it was built with.
 */
class BannerAdCallback(
    val adapter: MraidBannerBase,
    val params: UnifiedBannerParams,
    callback: UnifiedBannerCallback,
) : UnifiedBannerCallback by callback
