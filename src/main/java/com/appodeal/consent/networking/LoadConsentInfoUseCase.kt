package com.appodeal.consent.networking

import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.parameters.getContext
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Asks the consent server at [endpoint] for the app's consent info, sending the app's package and
 * the cached CMP values; the answer's bytes come back as they are.
 */
internal class LoadConsentInfoUseCase(private val endpoint: URL) {

    class Response(val bytes: ByteArray)

    suspend fun requestConsentInfo(
        parameters: ConsentUpdateRequestParameters,
        cacheStore: ConsentCacheStore,
    ): Response = withContext(Dispatchers.IO) {
        /**
         * Every CMP preference entry is sent in the consent object, so whatever is stored there
         * reaches the server.
         */
        val body = JSONObject()
            .put("package", parameters.getContext().packageName)
            .put("consent", JSONObject(cacheStore.cmpPreferences.all))
            .toString()
            .toByteArray()
        val connection = endpoint.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
            connection.outputStream.use { it.write(body) }
            // HttpURLConnection throws when inputStream is read on an error status, so a failed
            // request reaches the caller as an exception, not a Response.
            Response(connection.inputStream.use { it.readBytes() })
        } finally {
            connection.disconnect()
        }
    }
}
