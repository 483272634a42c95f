/*
 * Flattens every analytics event into a map of string keys to nullable values by dispatching on
 * the event families with when expressions. Ad types are sent through toAnalyticsName, booleans
 * become the strings "TRUE" or "FALSE", and result, precision and waterfall types are sent by
 * their code. Ad unit and ad impression events first put a shared set of keys and then add keys
 * for their subtype inside buildMap. eventParams simply returns what toParams builds.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.AdImpressionEvent
import com.appodeal.ads.analytics.models.AdUnitsEvent
import com.appodeal.ads.analytics.models.AppEvent
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.MediationEvent
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.analytics.models.SdkInternalEvent
import com.appodeal.ads.analytics.models.WaterfallResult

/**
 * The when has no else branch, so the code compiles only while every Event subtype is handled;
 * adding a subtype means adding a branch here.
 */
internal fun Event.toParams(): Map<String, Any?> = when (this) {
    is PublicApiEvent -> when (this) {
        // SdkApiInitialized is matched as a single object and carries no parameters.
        PublicApiEvent.SdkApiInitialized -> emptyMap()
        is PublicApiEvent.SdkApiCache -> mapOf(
            "ad_type" to adType.toAnalyticsName()
        )
        is PublicApiEvent.SdkApiCanShow -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "result" to result.code
        )
        is PublicApiEvent.SdkApiHide -> mapOf(
            "ad_type" to adType.toAnalyticsName()
        )
        is PublicApiEvent.SdkApiIsLoaded -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "result" to if (isLoaded) "TRUE" else "FALSE"
        )
        is PublicApiEvent.SdkApiShow -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "result" to result.code
        )
    }
    is AppEvent -> mapOf()
    is MediationEvent -> when (this) {
        is MediationEvent.WaterfallCancel -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "impid" to impressionId,
            "main_id" to mainId,
        ).plus(
            when (val result = result) {
                // The result keys are merged into the base map, so NoFill adds only result
                // "FALSE", while Loaded with an eCPM of 1.2 adds result "TRUE" and ecpm 1.2.
                WaterfallResult.NoFill -> mapOf(
                    "result" to "FALSE",
                )
                is WaterfallResult.Loaded -> mapOf(
                    "result" to "TRUE",
                    "ecpm" to result.ecpm,
                )
            }
        )
        is MediationEvent.WaterfallFinish -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "impid" to impressionId,
            "main_id" to mainId,
        ).plus(
            when (val result = result) {
                // Finish uses the same result encoding as cancel, so both events report outcomes
                // in the same shape.
                WaterfallResult.NoFill -> mapOf(
                    "result" to "FALSE",
                )
                is WaterfallResult.Loaded -> mapOf(
                    "result" to "TRUE",
                    "ecpm" to result.ecpm,
                )
            }
        )
        is MediationEvent.WaterfallRoundFinish -> mapOf(
            "waterfall_type" to waterfallType.code,
            "ad_type" to adType.toAnalyticsName(),
            "impid" to impressionId,
            "main_id" to mainId,
        ).plus(
            when (val result = result) {
                // Round events differ from whole-waterfall events only in that they also carry the
                // waterfall_type code.
                WaterfallResult.NoFill -> mapOf(
                    "result" to "FALSE",
                )
                is WaterfallResult.Loaded -> mapOf(
                    "result" to "TRUE",
                    "ecpm" to result.ecpm,
                )
            }
        )
        is MediationEvent.WaterfallRoundStart -> mapOf(
            "waterfall_type" to waterfallType.code,
            "ad_type" to adType.toAnalyticsName(),
            "impid" to impressionId,
            "main_id" to mainId,
        )
        is MediationEvent.WaterfallStart -> mapOf(
            "ad_type" to adType.toAnalyticsName(),
            "impid" to impressionId,
            "main_id" to mainId,
        )
    }
    is AdUnitsEvent -> buildMap {
        // Every ad unit event starts from these eight keys, all taken from adUnitParams.
        putAll(
            mapOf(
                "waterfall_type" to adUnitParams.waterfallType.code,
                "ad_type" to adUnitParams.adType.toAnalyticsName(),
                "impid" to adUnitParams.impressionId,
                "main_id" to adUnitParams.mainId,
                "adunit_id" to adUnitParams.adUnitId,
                "adunit_name" to adUnitParams.adUnitName,
                "ecpm" to adUnitParams.ecpm,
                "network" to adUnitParams.adNetwork,
            )
        )
        // The labeled this is required because inside buildMap the plain receiver is the map being
        // built rather than the event.
        when (this@toParams) {
            is AdUnitsEvent.AdUnitExpired -> {}
            is AdUnitsEvent.AdUnitFinish -> {
                // Only the finish event adds a result code; expired and start events send just the
                // base keys.
                put("result", result.code)
            }
            is AdUnitsEvent.AdUnitRevenue -> {
                // Precision is read with a safe call, so a null precision still puts the
                // "precision" key, with a null value.
                putAll(
                    mapOf(
                        "revenue" to revenue,
                        "precision" to precision?.code,
                        "currency" to currency,
                        "demand_source" to demandSource,
                    )
                )
            }
            is AdUnitsEvent.AdUnitStart -> {}
        }
    }
    is AdImpressionEvent -> buildMap {
        // Impression events share these keys, which unlike ad unit events include placement_id and
        // leave out waterfall_type.
        putAll(
            mapOf(
                "ad_type" to adImpressionParams.adType.toAnalyticsName(),
                "impid" to adImpressionParams.impressionId,
                "main_id" to adImpressionParams.mainId,
                "placement_id" to adImpressionParams.placementId,
                "network" to adImpressionParams.adNetwork,
                "adunit_id" to adImpressionParams.adUnitId,
                "adunit_name" to adImpressionParams.adUnitName,
                "ecpm" to adImpressionParams.ecpm,
            )
        )
        // Shown, clicked, closed, render and rewarded events carry no extra keys.
        when (this@toParams) {
            is AdImpressionEvent.AdShown,
            is AdImpressionEvent.AdClicked,
            is AdImpressionEvent.AdClosed,
            is AdImpressionEvent.AdViewRender,
            is AdImpressionEvent.AdRewarded -> {}
            is AdImpressionEvent.AdShowFailed -> {
                // A failed show adds both error fields under their own keys, even when either
                // value is null.
                putAll(
                    mapOf(
                        "network_error" to networkError,
                        "appodeal_sdk_error" to appodealSdkError,
                    )
                )
            }
        }
    }
    is SdkInternalEvent -> buildMap {
        // Internal SDK events share no base keys, so each branch puts its own start and finish
        // timestamps.
        when (this@toParams) {
            is SdkInternalEvent.SdkInternalCmp -> {
                // The CMP event records only its timing and has no result key.
                putAll(
                    mapOf(
                        "timestamp_start" to timestampStartMs,
                        "timestamp_finish" to timestampFinishMs,
                    )
                )
            }
            is SdkInternalEvent.SdkInternalConfig -> {
                // Config and init put the same three keys: the two timestamps and the request
                // success flag as a string.
                putAll(
                    mapOf(
                        "timestamp_start" to timestampStartMs,
                        "timestamp_finish" to timestampFinishMs,
                        "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                    )
                )
            }
            is SdkInternalEvent.SdkInternalInit -> {
                putAll(
                    mapOf(
                        "timestamp_start" to timestampStartMs,
                        "timestamp_finish" to timestampFinishMs,
                        "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                    )
                )
            }
            is SdkInternalEvent.SdkInternalGet -> {
                // Get and post-bid events also name the ad type the request was for.
                putAll(
                    mapOf(
                        "ad_type" to adType.toAnalyticsName(),
                        "timestamp_start" to timestampStartMs,
                        "timestamp_finish" to timestampFinishMs,
                        "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                    )
                )
            }
            is SdkInternalEvent.SdkInternalPostBid -> {
                putAll(
                    mapOf(
                        "ad_type" to adType.toAnalyticsName(),
                        "timestamp_start" to timestampStartMs,
                        "timestamp_finish" to timestampFinishMs,
                        "result" to if (isRequestSuccessful) "TRUE" else "FALSE",
                    )
                )
            }
        }
    }
}

/**
 * eventParams returns the same map that toParams builds.
 */
internal fun Event.eventParams(): Map<String, Any?> = toParams()
