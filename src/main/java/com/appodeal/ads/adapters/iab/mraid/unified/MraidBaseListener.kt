package com.appodeal.ads.adapters.iab.mraid.unified

import com.appodeal.ads.unified.UnifiedAdCallback

/**
 * Holds the unified callback that MRAID events are forwarded to and the ad's holder.
 */
abstract class MraidBaseListener<UnifiedCallbackType : UnifiedAdCallback>(
    val callback: UnifiedCallbackType,
    val adHolder: MraidAdHolder,
)
