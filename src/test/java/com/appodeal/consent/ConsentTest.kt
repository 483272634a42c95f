/*
 * Exercises the consent module in the Robolectric application context. It covers reading IAB
 * preferences into JSON by key prefix, loading consent information from a local HTTP server, and
 * revoking consent. The store's preferences and the form directory are shared state that each test
 * seeds directly. Loading picks form-based or UMP information from the response's cmp field and
 * writes the form to disk. Revoking either resets the UMP preferences or clears the cached
 * consent.
 */
package com.appodeal.consent

import android.content.Context
import com.appodeal.consent.ConsentInformation.FormConsentInformation
import com.appodeal.consent.ConsentInformation.UmpConsentInformation
import com.appodeal.consent.cache.CacheItem
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.cache.IabConsentJson
import com.appodeal.consent.networking.LoadConsentInfoAction
import com.appodeal.consent.networking.LoadConsentInfoUseCase
import com.appodeal.consent.revoke.RevokeConsentUseCase
import com.google.android.ump.UserMessagingPlatform
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val store = ConsentCacheStore(context)
    private val formDir = File(context.cacheDir, "stack_consent_dir")

    @Test
    fun iabConsentJsonHoldsOnlyTheKeysWithTheItemsPrefix() {
        // The key named other is seeded to show it is filtered out. commit writes synchronously,
        // so the values are stored before the read.
        store.iabPreferences.edit().putString("IABTCF_TCString", "abc").putInt("IABTCF_gdprApplies", 1)
            .putString("other", "x").commit()

        val json = IabConsentJson(CacheItem.Tcf, store)()!!
        assertEquals(
            mapOf("IABTCF_TCString" to "abc", "IABTCF_gdprApplies" to 1),
            json.keys().asSequence().associateWith { json.get(it) },
        )
        // No stored key belongs to these items, so calling them gives null rather than an empty
        // JSON object.
        assertNull(IabConsentJson(CacheItem.Gpp, store)())
        assertNull(IabConsentJson(CacheItem.Gdpr, store)())
    }

    @Test
    fun loadWritesTheFormAndPicksTheInformationByCmpType() = runBlocking {
        var answer = """{"cmp":"none","form":"<p>ask</p>"}"""
        // Port 0 lets the system pick a free loopback port. The handler sends whatever answer
        // holds when the request arrives, so reassigning answer changes the next response.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { exchange ->
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val address = server.address
            val useCase = LoadConsentInfoUseCase(URL("http", address.address.hostAddress, address.port, "/consent"))
            val action = LoadConsentInfoAction(useCase, ConsentUpdateRequestParameters(context), store)

            // The whole response body, not only its form field, is what the form information and
            // form.html hold.
            val form = action().getOrThrow() as FormConsentInformation
            assertEquals(answer, form.content)
            assertEquals(answer, File(formDir, "form.html").readText())

            answer = """{"cmp":"ump"}"""
            assertTrue(action().getOrThrow() is UmpConsentInformation)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun revokeResetsUmpOrClearsTheCachedConsent() = runBlocking {
        val ump = context.getSharedPreferences("ump_consent", Context.MODE_PRIVATE)
        // A stored value makes the emptiness check after revoking meaningful.
        ump.edit().putInt("consent_status", 3).commit()
        val umpInformation = UmpConsentInformation(UserMessagingPlatform.getConsentInformation(context))
        assertTrue(RevokeConsentUseCase()(context, umpInformation, store).isSuccess)
        assertTrue(ump.all.isEmpty())

        store.cmpPreferences.edit().putString("gdpr", "1").commit()
        store.iabPreferences.edit().putString("IABTCF_TCString", "abc").putString("other", "x").commit()
        formDir.mkdirs()
        File(formDir, "form.html").writeText("<p>ask</p>")
        // Revoking form consent empties the CMP preferences, removes only the IABTCF-prefixed IAB
        // keys, and deletes the whole form directory.
        assertTrue(RevokeConsentUseCase()(context, FormConsentInformation("<p>ask</p>"), store).isSuccess)
        assertTrue(store.cmpPreferences.all.isEmpty())
        assertEquals(mapOf("other" to "x"), store.iabPreferences.all)
        assertFalse(formDir.exists())
    }
}
