package com.appodeal.consent.networking

import com.appodeal.consent.CmpType
import java.io.File
import java.nio.charset.Charset
import org.json.JSONObject

/**
 * Writes consent info to a file and reads it back: a JSON object in the charset its [headers]
 * name, with the CMP type under "cmp" and holding each of [requiredKeys].
 */
internal class FileLoader(
    private val headers: Map<String, List<String>>,
    private val requiredKeys: List<String>,
) {

    class Response(val cmpType: CmpType, val content: String) {
        override fun toString(): String = "Response(cmpType=$cmpType, content=${content.length} chars)"
    }

    fun load(bytes: ByteArray, file: File): Result<Response> = runCatching {
        // Written before parsing, so the file keeps the bytes even when the load fails.
        file.writeBytes(bytes)
        val content = file.readText(charset())
        val json = JSONObject(content)
        requiredKeys.forEach { require(json.has(it)) { "no $it in the consent info" } }
        val cmp = json.optString("cmp")
        // A cmp value matching no CmpType name, ignoring case, gives CmpType.None.
        Response(CmpType.entries.firstOrNull { it.name.equals(cmp, ignoreCase = true) } ?: CmpType.None, content)
    }

    /**
     * E.g. "text/json; charset=ISO-8859-1" gives ISO-8859-1; without a charset, UTF-8. An unknown
     * charset name fails the load.
     */
    private fun charset(): Charset = headers["Content-Type"].orEmpty()
        .flatMap { it.split(';') }
        .map { it.trim() }
        .firstOrNull { it.startsWith("charset=", ignoreCase = true) }
        ?.let { Charset.forName(it.substringAfter('=')) }
        ?: Charsets.UTF_8
}
