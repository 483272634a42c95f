/*
 * Requests consent info through the use case, then has FileLoader write the returned bytes to a
 * fixed form.html under the app cache directory and turns the loaded response into
 * ConsentInformation. The response's cmpType picks the branch: Ump loads through UmpConsentLoader
 * with the same parameters, and None wraps the response content as form information. A failure
 * from loader.load is passed through unchanged in the returned Result.
 */
package com.appodeal.consent.networking

import com.appodeal.consent.CmpType
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.ConsentInformation.FormConsentInformation
import com.appodeal.consent.ConsentInformation.UmpConsentInformation
import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.cache.ConsentCacheStore
import com.appodeal.consent.logger.ConsentLogger
import com.appodeal.consent.parameters.getContext
import com.appodeal.consent.ump.UmpConsentLoader
import java.io.File

internal class LoadConsentInfoAction(
    private val useCase: LoadConsentInfoUseCase,
    private val parameters: ConsentUpdateRequestParameters,
    private val cacheStore: ConsentCacheStore,
) {

    suspend operator fun invoke(): Result<ConsentInformation> {
        val bytes = useCase.requestConsentInfo(parameters, cacheStore).bytes
        val context = parameters.getContext()
        val outDir = context.cacheDir.resolve("stack_consent_dir")
        val fileName = "form.html"
        // An existing file is deleted so each call writes a fresh form; otherwise the directory is
        // created so the write has a parent.
        val outputFile = File(outDir, fileName).apply {
            if (exists()) {
                delete()
            } else {
                outDir.mkdirs()
            }
        }
        val loader = FileLoader(
            mapOf("Content-Type" to listOf("application/json; charset=UTF-8")),
            emptyList(),
        )

        return loader.load(bytes, outputFile).map { response ->
            ConsentLogger.log("[FileLoader] - response: $response")
            // The file path is logged only in the None branch, where the saved form content is
            // used.
            when (response.cmpType) {
                CmpType.Ump -> UmpConsentLoader().load(parameters).let {
                    UmpConsentInformation(it)
                }

                CmpType.None -> {
                    ConsentLogger.log("[FileLoader] - saved: ${outputFile.absolutePath}")
                    FormConsentInformation(response.content)
                }
            }
        }
    }
}
