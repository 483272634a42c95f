/*
 * Verifies that a breadcrumb added before any crash-reporting service exists is held and then
 * delivered once services are added, but only to a service whose isBreadcrumbsEnabled is true. The
 * fake service records each delivered breadcrumb as its key and details text.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

class CrashAnalyticsImplTest {

    private class CrashService(override val isBreadcrumbsEnabled: Boolean) : CrashReportingService {
        val breadcrumbs = mutableListOf<String>()

        override fun addBreadcrumb(key: String, details: Map<String, String>) {
            breadcrumbs += "$key $details"
        }

        override fun reportThrowable(throwable: Throwable) {}
        override fun logEvent(name: String, params: Map<String, Any?>) {}
    }

    @Test
    fun breadcrumbWaitsForServicesAndReachesOnlyThoseWithBreadcrumbsOn() {
        // With Dispatchers.Unconfined, coroutines started in this scope begin on the calling
        // thread, so delivery can be asserted right after addServices returns.
        val analytics = CrashAnalyticsImpl(CoroutineScope(Dispatchers.Unconfined))
        val on = CrashService(isBreadcrumbsEnabled = true)
        val off = CrashService(isBreadcrumbsEnabled = false)

        analytics.addBreadcrumb(Breadcrumb.NavigationBreadcrumb("resumed", "Main"))
        analytics.addServices(on, off)

        assertEquals(listOf("Navigation {State=resumed, Screen=Main}"), on.breadcrumbs)
        assertEquals(emptyList<String>(), off.breadcrumbs)
    }
}
