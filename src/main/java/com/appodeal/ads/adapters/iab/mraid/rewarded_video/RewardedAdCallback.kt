package com.appodeal.ads.adapters.iab.mraid.rewarded_video

import com.appodeal.ads.adapters.iab.mraid.unified.MraidRewardedBase
import com.appodeal.ads.unified.UnifiedRewardedCallback
import com.appodeal.ads.unified.UnifiedRewardedParams

/**
 * The callback rewarded ad events reach: the SDK's unified rewarded callback, for the adapter and
 * params it was built with.
 */
class RewardedAdCallback(
    val adapter: MraidRewardedBase,
    val params: UnifiedRewardedParams,
    callback: UnifiedRewardedCallback,
) : UnifiedRewardedCallback by callback
