/*
 * Pins the toParams output of each analytics event family, which is the parameter map sent with
 * the event's name. Ad types appear as upper-case names, with Rewarded as REWARDED_VIDEO. Boolean
 * and enum results become upper-case strings, and waterfall types are lower-case. A null field
 * stays as an entry holding null rather than being dropped. Ad unit and impression events join
 * their shared params with their own result or error fields.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdImpressionParams
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.GeneralAdUnitParams
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.modules.common.internal.adtype.AdType
import org.junit.Assert.assertEquals
import org.junit.Test

class EventParamsTest {

    @Test
    fun eachFamilyMapsToItsParams() {
        assertEquals(
            mapOf("ad_type" to "REWARDED_VIDEO", "result" to "FALSE"),
            PublicApiEvent.SdkApiIsLoaded(AdType.Rewarded, isLoaded = false).toParams(),
        )
        // An AppEvent carries only its name, so its params map is empty.
        assertEquals(emptyMap<String, Any?>(), AppEvent("app_open").toParams())
        assertEquals(
            mapOf("waterfall_type" to "main", "ad_type" to "BANNER", "impid" to "i", "main_id" to "m"),
            MediationEvent.WaterfallRoundStart(WaterfallType.Main, AdType.Banner, "i", "m").toParams(),
        )
        // The entries follow the shared ad unit params and then the event's result, but map
        // equality ignores order, so only the keys and values are pinned.
        val unit = GeneralAdUnitParams(WaterfallType.Precache, AdType.Mrec, "m", null, "admob", "u1", "unit", 2.0)
        assertEquals(
            mapOf(
                "waterfall_type" to "precache", "ad_type" to "MREC", "impid" to null, "main_id" to "m",
                "adunit_id" to "u1", "adunit_name" to "unit", "ecpm" to 2.0, "network" to "admob",
                "result" to "TIMEOUTREACHED",
            ),
            AdUnitsEvent.AdUnitFinish(unit, AdUnitsEvent.AdUnitFinish.Result.TIMEOUTREACHED).toParams(),
        )
        val impression = AdImpressionParams(AdType.Interstitial, "i", "m", "default", "admob", "u1", "unit", 2.0)
        assertEquals(
            mapOf(
                "ad_type" to "INTERSTITIAL", "impid" to "i", "main_id" to "m", "placement_id" to "default",
                "network" to "admob", "adunit_id" to "u1", "adunit_name" to "unit", "ecpm" to 2.0,
                "network_error" to null, "appodeal_sdk_error" to "E",
            ),
            AdImpressionEvent.AdShowFailed(impression, null, "E").toParams(),
        )
        // Both timestamps pass through unchanged as Long values, and a successful request gives
        // the result TRUE.
        assertEquals(
            mapOf("ad_type" to "NATIVE", "timestamp_start" to 1L, "timestamp_finish" to 2L, "result" to "TRUE"),
            SdkInternalEvent.SdkInternalGet(AdType.Native, 1L, 2L, isRequestSuccessful = true).toParams(),
        )
    }

    @Test
    fun waterfallResultAddsEcpmOnlyWhenLoaded() {
        // These keys are shared by both outcomes; each case adds only what its result contributes.
        val base = mapOf("ad_type" to "NATIVE", "impid" to "i", "main_id" to "m")
        assertEquals(
            base + ("result" to "FALSE"),
            MediationEvent.WaterfallFinish(AdType.Native, "i", "m", WaterfallResult.NoFill).toParams(),
        )
        assertEquals(
            base + mapOf("result" to "TRUE", "ecpm" to 3.0),
            MediationEvent.WaterfallFinish(AdType.Native, "i", "m", WaterfallResult.Loaded(3.0)).toParams(),
        )
    }
}
