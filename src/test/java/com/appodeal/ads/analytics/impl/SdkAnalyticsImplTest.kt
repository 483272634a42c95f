/*
 * Checks how SdkAnalyticsImpl routes events to its services. A typed event reaches only services
 * that are InternalEventTrackers with tracking enabled, while an event logged by name reaches
 * every service. The provider's general params are merged under each event's own params, and
 * string values longer than 100 characters are cut. The fakes record each logEvent call as its
 * name and params text.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.analytics.models.PublicApiEvent
import com.appodeal.ads.modules.common.internal.adtype.AdType
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class SdkAnalyticsImplTest {

    /**
     * Plain is open so that Tracker can reuse its recording; a Plain on its own is not an
     * InternalEventTracker.
     */
    private open class Plain : Service<Any?> {
        val logged = mutableListOf<String>()

        override fun logEvent(name: String, params: Map<String, Any?>) {
            logged += "$name $params"
        }
    }

    private class Tracker(private val enabled: Boolean) : Plain(), InternalEventTracker {
        override fun isInternalEventTrackingEnabled() = enabled
    }

    private val plain = Plain()
    private val on = Tracker(enabled = true)
    private val off = Tracker(enabled = false)
    private val analytics = SdkAnalyticsImpl(CoroutineScope(Dispatchers.Unconfined))
        .setGeneralParamsProvider { GeneralParams(mapOf("app" to "game", "ad_type" to "general")) }
        .addServices(plain, on, off)

    @Test
    fun typedEventGoesOnlyToEnabledTrackersWithItsOwnParamsOverTheGeneralOnes() {
        analytics.log(PublicApiEvent.SdkApiCache(AdType.Rewarded))

        // The event's ad_type replaces the general value, while the general app entry stays first
        // in the map.
        assertEquals(listOf("sdk_api_cache {app=game, ad_type=REWARDED_VIDEO}"), on.logged)
        assertEquals(emptyList<String>(), plain.logged + off.logged)
    }

    @Test
    fun namedEventGoesToEveryServiceWithStringsCutTo100Characters() {
        analytics.log("custom", mapOf("long" to "x".repeat(150), "n" to 7))

        val expected = listOf("custom {app=game, ad_type=general, long=${"x".repeat(100)}, n=7}")
        assertEquals(expected, plain.logged)
        assertEquals(expected, on.logged)
        assertEquals(expected, off.logged)
    }
}
