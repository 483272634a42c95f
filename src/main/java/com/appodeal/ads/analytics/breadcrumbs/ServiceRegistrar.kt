package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.modules.common.internal.service.Service

/**
 * Takes the services that receive what is reported; returns itself for chaining.
 */
interface ServiceRegistrar {
    /**
     * Takes any number of services in one call, none included.
     */
    fun addServices(vararg service: Service<*>): ServiceRegistrar
}
