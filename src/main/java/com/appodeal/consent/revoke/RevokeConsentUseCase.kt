/*
 * Resets consent by the kind of ConsentInformation. UMP information resets the
 * UserMessagingPlatform consent state, and form information clears the cached consent data through
 * ClearConsentCacheAction on the IO dispatcher. Any Throwable from either branch is caught and
 * returned as a failed Result instead of being thrown.
 */
package com.appodeal.consent.revoke

import android.content.Context
import com.appodeal.consent.ConsentInformation
import com.appodeal.consent.ConsentInformation.FormConsentInformation
import com.appodeal.consent.ConsentInformation.UmpConsentInformation
import com.appodeal.consent.cache.ConsentCacheStore
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RevokeConsentUseCase {
    internal suspend operator fun invoke(
        context: Context,
        information: ConsentInformation,
        cacheStore: ConsentCacheStore,
    ): Result<Unit> {
        return try {
            when (information) {
                is UmpConsentInformation -> {
                    // The cacheStore argument is not used in this branch, so locally cached
                    // consent data stays as it is.
                    UserMessagingPlatform.getConsentInformation(context)
                        .reset()
                }
                is FormConsentInformation -> {
                    withContext(Dispatchers.IO) {
                        ClearConsentCacheAction(cacheStore, context).invoke()
                    }
                }
            }
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
