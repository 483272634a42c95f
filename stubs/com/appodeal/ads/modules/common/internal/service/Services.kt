// Stand-in for the ad SDK's service modules (com.appodeal.ads.modules.common.internal.service):
// the interfaces that analytics and crash-reporting services implement.
package com.appodeal.ads.modules.common.internal.service

/** A service the SDK starts with [Params]. */
interface Service<Params> {
    fun logEvent(name: String, params: Map<String, Any?>)
}

interface CrashReportingService : Service<Any?> {
    val isBreadcrumbsEnabled: Boolean
    fun addBreadcrumb(key: String, details: Map<String, String>)
    fun reportThrowable(throwable: Throwable)
}

interface InternalEventTracker {
    fun isInternalEventTrackingEnabled(): Boolean
}
