// Stand-in for the ad SDK's ad types (com.appodeal.ads.modules.common.internal.adtype).
package com.appodeal.ads.modules.common.internal.adtype

enum class AdType {
    Banner, Mrec, Interstitial, Rewarded, Native;

    fun getDisplayName(): String = name
}
