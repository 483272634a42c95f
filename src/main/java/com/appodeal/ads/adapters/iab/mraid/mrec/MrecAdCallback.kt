package com.appodeal.ads.adapters.iab.mraid.mrec

import com.appodeal.ads.adapters.iab.mraid.unified.MraidMrecBase
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedMrecParams

/**
 * The callback mrec ad events reach: the SDK's unified mrec callback, for the adapter and
 * params it was built with.
 */
class MrecAdCallback(
    val adapter: MraidMrecBase,
    val params: UnifiedMrecParams,
    callback: UnifiedMrecCallback,
) : UnifiedMrecCallback by callback
