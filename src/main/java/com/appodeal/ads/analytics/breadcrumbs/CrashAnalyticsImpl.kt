package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.ext.logInternal
import com.appodeal.ads.modules.common.internal.service.CrashReportingService
import com.appodeal.ads.modules.common.internal.service.Service
import com.appodeal.ads.utils.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class CrashAnalyticsImpl(
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
) : ServiceRegistrar {
    internal val services = MutableStateFlow(setOf<Service<*>>())

    override fun addServices(vararg service: Service<*>): CrashAnalyticsImpl {
        try {
            // Retries until no other thread changed the set in between, so concurrent
            // registrations are never lost; adding an already present service leaves the set
            // unchanged.
            do {
                val value = services.value
            } while (!services.compareAndSet(value, value + service))
        } catch (e: Throwable) {
            logInternal("SDK", "Error during crash analytics initialization: ${e.message}")
        }
        return this
    }

    fun addBreadcrumb(breadcrumb: Breadcrumb) {
        // Returns at once; the breadcrumb is delivered later on the scope's background dispatcher,
        // so callers never block waiting for registration.
        scope.launch {
            // If no service is registered within 20 seconds, the timeout cancels the wait inside
            // the try below, which logs it, and the breadcrumb is dropped.
            withTimeout(20000) {
                try {
                    // Waits until at least one service has been registered
                    services.first { it.isNotEmpty() }
                        .filterIsInstance<CrashReportingService>()
                        .filter { it.isBreadcrumbsEnabled }
                        .forEach { service ->
                            service.addBreadcrumb(breadcrumb.key, breadcrumb.getDetails())
                        }
                } catch (e: Throwable) {
                    logInternal("SDK", "Error during breadcrumb adding: ${e.message}")
                }
            }
        }
    }

    fun reportThrowable(throwable: Throwable) {
        scope.launch {
            // Here the try wraps the timeout; an expired wait is caught and logged, as in
            // addBreadcrumb.
            try {
                withTimeout(20000) {
                    // Waits until at least one service has been registered
                    services.first { it.isNotEmpty() }
                        .filterIsInstance<CrashReportingService>()
                        .forEach { service ->
                            service.reportThrowable(throwable)
                        }
                }
            } catch (e: Throwable) {
                Log.log("SDK", "Error during error reporting: ${e.message}")
            }
        }
    }
}
