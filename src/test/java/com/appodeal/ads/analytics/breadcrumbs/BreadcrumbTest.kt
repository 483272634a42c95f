/*
 * Checks that each Breadcrumb kind renders as its key followed by a details map, and that an
 * optional input left null or absent adds no entry. The text helper joins the key and the details
 * with one space, so each expected string is the key, a space, then the map's printed form.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdObject
import com.appodeal.ads.AdUnit
import com.appodeal.ads.modules.common.internal.adtype.AdType
import org.junit.Assert.assertEquals
import org.junit.Test

class BreadcrumbTest {

    private fun Breadcrumb.text() = "$key ${getDetails()}"

    @Test
    fun eachKindGivesItsKeyAndOnlyTheDetailsItHas() {
        // This ad object supplies the network name, admob, that becomes the Ad network entry; the
        // next case passes no ad object, and that entry is gone.
        val adObject = AdObject<Any, Any, Any, Any>(AdUnit("u1", "admob", 2.0), AdNetwork("admob"))
        assertEquals(
            "Mediation Core {Event=loaded, Ad type=Rewarded, Ad network=admob}",
            Breadcrumb.MediationBreadcrumb("loaded", AdType.Rewarded, adObject).text(),
        )
        assertEquals(
            "Mediation Core {Event=loaded, Ad type=Banner}",
            Breadcrumb.MediationBreadcrumb("loaded", AdType.Banner).text(),
        )
        assertEquals("Custom {Event=click}", Breadcrumb.EventBreadcrumb("Custom", "click", null).text())
        assertEquals(
            "Custom {Event=click, Message=twice}",
            Breadcrumb.EventBreadcrumb("Custom", "click", "twice").text(),
        )
        assertEquals("Network API {Request=/get}", Breadcrumb.NetworkApiBreadcrumb(null, "/get").text())
        assertEquals(
            "Network API {Request=/get, Ad type=Mrec}",
            Breadcrumb.NetworkApiBreadcrumb(AdType.Mrec, "/get").text(),
        )
        assertEquals(
            "Navigation {State=resumed, Screen=Main}",
            Breadcrumb.NavigationBreadcrumb("resumed", "Main").text(),
        )
    }
}
