/*
 * Models crash-reporting breadcrumbs as a sealed set of four kinds, each giving a key and a flat
 * map of string details. CrashAnalyticsImpl passes that key and getDetails() to each
 * breadcrumb-enabled CrashReportingService. Optional inputs are left out of the map instead of
 * being written as empty values.
 */
package com.appodeal.ads.analytics.breadcrumbs

import com.appodeal.ads.AdNetwork
import com.appodeal.ads.AdObject
import com.appodeal.ads.modules.common.internal.adtype.AdType

sealed interface Breadcrumb {
    val key: String
    fun getDetails(): Map<String, String>

    class MediationBreadcrumb(
        private val event: String,
        private val adType: AdType,
        private val adapter: AdObject<*, *, *, *>? = null
    ) : Breadcrumb {
        // Because key is a getter, it reads category only after construction, so declaring
        // category below it does not yield null.
        override val key: String
            get() = category
        private val category: String = "Mediation Core"

        override fun getDetails(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            map["Event"] = event
            map["Ad type"] = adType.getDisplayName()
            // The network entry is added only when adapter, its adNetwork and that name are all
            // non-null.
            adapter?.adNetwork?.name?.let { map["Ad network"] = it }
            // toMap copies the builder into a read-only map.
            return map.toMap()
        }
    }

    /**
     * Unlike the other kinds, the caller supplies the key.
     */
    class EventBreadcrumb(
        override val key: String,
        private val event: String,
        private val message: String?
    ) : Breadcrumb {

        override fun getDetails(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            map["Event"] = event
            message?.let { map["Message"] = it }
            return map.toMap()
        }
    }
    class NetworkApiBreadcrumb(
        private val adType: AdType?,
        private val request: String
    ) : Breadcrumb {
        override val key: String
            get() = category
        private val category: String = "Network API"

        override fun getDetails(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            map["Request"] = request
            adType?.let { map["Ad type"] = it.getDisplayName() }
            return map.toMap()
        }
    }

    class NavigationBreadcrumb(
        private val state: String,
        private val screen: String
        ) : Breadcrumb {
        override val key: String get() = category

        private val category = "Navigation"
        override fun getDetails(): Map<String, String> {
            // Both entries are always present, since neither field is nullable.
            return mapOf("State" to state, "Screen" to screen)
        }
    }
}
