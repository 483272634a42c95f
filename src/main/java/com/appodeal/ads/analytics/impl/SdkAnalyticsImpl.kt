/*
 * Forwards analytics events asynchronously to a growing set of registered services. addServices
 * adds to a state flow, and each log call launches a coroutine that waits up to 20 seconds for
 * that set to become non-empty. The coroutine then merges the provider's general params with the
 * event's params and hands them to dispatchEvent. dispatchEvent trims string values before every
 * service receives them. Event objects reach only internal event trackers that have tracking
 * enabled.
 */
package com.appodeal.ads.analytics.impl

import com.appodeal.ads.analytics.SdkAnalytics
import com.appodeal.ads.analytics.models.Event
import com.appodeal.ads.analytics.models.GeneralParams
import com.appodeal.ads.modules.common.internal.service.InternalEventTracker
import com.appodeal.ads.modules.common.internal.service.Service
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

internal class SdkAnalyticsImpl(
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
): SdkAnalytics {

    /**
     * Starts empty, so events logged before any addServices call stay suspended until a service
     * arrives or the timeout ends.
     */
    private val services: MutableStateFlow<Set<Service<*>>> = MutableStateFlow(emptySet())
    private var paramsProvider: () -> GeneralParams? = DefaultParamsProvider

    override fun log(event: Event) {
        scope.launch {
            // Waits for at least one service to be added, giving up after the timeout
            withTimeout(EVENT_SENDING_TIMEOUT) {
                runCatching {
                    dispatchEvent(
                        services = services.first { it.isNotEmpty() }.filterIsInstance<InternalEventTracker>()
                            .filter { it.isInternalEventTrackingEnabled() }
                            .map { it as Service<*> }
                            .toSet(),
                        eventName = event.name,
                        params = (paramsProvider()?.toMap().orEmpty() + event.eventParams())
                    )
                }
            }
        }
    }

    override fun log(eventName: String, params: Map<String, Any>) {
        scope.launch {
            withTimeout(EVENT_SENDING_TIMEOUT) {
                runCatching {
                    dispatchEvent(
                        services = services.first { it.isNotEmpty() },
                        eventName = eventName,
                        params = (paramsProvider()?.toMap().orEmpty() + params)
                        )
                }
            }
        }
    }

    override fun addServices(vararg service: Service<*>): SdkAnalytics {
        // update applies the change atomically under concurrent calls, and set semantics ignore a
        // service that is already present.
        runCatching { services.update { it + service } }
        return this
    }

    override fun setGeneralParamsProvider(params: () -> GeneralParams?): SdkAnalytics {
        paramsProvider = params
        return this
    }

    private fun dispatchEvent(
        services: Set<Service<*>>,
        eventName: String,
        params: Map<String, Any?>,
    ) {
        // For example, a 150-character string keeps its first 100 characters, while numbers and
        // nulls pass through unchanged.
        val shortenedParams = params.mapValues { (_, value) ->
            when (value) {
                is String -> value.take(100)
                else -> value
            }
        }

        services.forEach {
            it.logEvent(
                name = eventName,
                params = shortenedParams,
            )
        }
    }

    /**
     * Returning null makes the merged params start from an empty map.
     */
    private object DefaultParamsProvider : () -> GeneralParams? {
        override fun invoke(): GeneralParams? = null
    }

    private companion object {
        /**
         * Milliseconds, so 20 seconds.
         */
        const val EVENT_SENDING_TIMEOUT = 20_000L
    }
}
