/*
 * Process-wide singleton that routes registrations and breadcrumbs to one shared
 * CrashAnalyticsImpl.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

object CrashAnalytics : ServiceRegistrar {

    private val impl: CrashAnalyticsImpl = CrashAnalyticsImpl()

    override fun addServices(vararg service: Service<*>): CrashAnalyticsImpl {
        return impl.addServices(*service)
    }

    /**
     * Returns at once; delivery runs in a coroutine.
     */
    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        impl.addBreadcrumb(breadcrumb)
    }
}
