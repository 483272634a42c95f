/*
 * Gives each ad type the upper-case name used in analytics params, sending Rewarded as
 * "REWARDED_VIDEO"; because the when has no else, adding an AdType constant forces a new entry
 * here.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.modules.common.internal.adtype.AdType

internal fun AdType.toAnalyticsName(): String {
    return when (this) {
        AdType.Banner -> "BANNER"
        AdType.Mrec -> "MREC"
        AdType.Interstitial -> "INTERSTITIAL"
        AdType.Rewarded -> "REWARDED_VIDEO"
        AdType.Native -> "NATIVE"
    }
}
