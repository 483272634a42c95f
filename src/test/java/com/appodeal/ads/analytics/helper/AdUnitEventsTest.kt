/*
 * Checks how AdUnitEvents builds analytics payloads from an AdRequest and an AdUnit. The waterfall
 * type comes from the request's parent chain unless the unit is a precache unit. A finish event
 * built without a result is NOFILL. Revenue comes from the impression-level data when it is
 * present, and otherwise from the unit's eCPM.
 */
package com.appodeal.ads.analytics.helper

import com.appodeal.ads.AdObject
import com.appodeal.ads.AdRequest
import com.appodeal.ads.AdUnit
import com.appodeal.ads.ImpressionLevelData
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitFinish
import com.appodeal.ads.analytics.models.AdUnitsEvent.AdUnitRevenue
import com.appodeal.ads.analytics.models.GeneralAdUnitParams
import com.appodeal.ads.analytics.models.WaterfallType
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.revenue.RevenuePrecision
import org.junit.Assert.assertEquals
import org.junit.Test

class AdUnitEventsTest {

    private val root = AdRequest(AdType.Banner, impressionId = "i")
    private val unit = AdUnit("u1", "admob", 2.5)

    @Test
    fun waterfallTypeIsPrecacheThenMainThenPostBidByParentDepth() {
        // A request with no parent gives Main, and the unit's id, network and eCPM are copied into
        // the general params.
        assertEquals(
            GeneralAdUnitParams(WaterfallType.Main, AdType.Banner, "", "i", "admob", "u1", "", 2.5),
            AdUnitEvents.createGeneralParams(root, unit),
        )
        // Each parent hop adds one to the PostBid depth: the child gives 1 and its child gives 2.
        val child = AdRequest(AdType.Banner, parent = root)
        assertEquals(WaterfallType.PostBid(1), AdUnitEvents.createGeneralParams(child, unit).waterfallType)
        assertEquals(
            WaterfallType.PostBid(2),
            AdUnitEvents.createGeneralParams(AdRequest(AdType.Banner, parent = child), unit).waterfallType,
        )
        // isPrecache wins over depth, so even under a parent this unit reports Precache.
        val precache = AdUnit("u2", "admob", 1.0, isPrecache = true)
        assertEquals(WaterfallType.Precache, AdUnitEvents.createGeneralParams(child, precache).waterfallType)
        assertEquals(AdUnitFinish.Result.NOFILL, AdUnitEvents.createAdUnitFinish(root, unit).result)
    }

    @Test
    fun revenueFallsBackToEcpmPerThousandWithoutImpressionData() {
        val bare = AdUnitEvents.createAdUnitRevenue(root, AdObject<Any, Any, Any, Any>(unit))
        // An eCPM of 2.5 divided by 1000 gives 0.0025 per impression. Without impression data the
        // precision is UNDEFINED and the demand source is empty.
        assertEquals(0.0025, bare.revenue, 1e-12)
        assertEquals(AdUnitRevenue.Precision.UNDEFINED, bare.precision)
        assertEquals("", bare.demandSource)

        // RevenuePrecision.Exact maps to the event's EXACT precision, and the reported revenue
        // replaces the eCPM-based value.
        val data = ImpressionLevelData(0.01, RevenuePrecision.Exact, "dsp")
        val reported = AdUnitEvents.createAdUnitRevenue(root, AdObject<Any, Any, Any, Any>(unit, impressionLevelData = data))
        assertEquals(0.01, reported.revenue, 1e-12)
        assertEquals(AdUnitRevenue.Precision.EXACT, reported.precision)
        assertEquals("dsp", reported.demandSource)
    }
}
