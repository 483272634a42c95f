// Stand-in for the consent SDK's public types (com.appodeal.consent).
package com.appodeal.consent

import android.content.Context

enum class CmpType { Ump, None }

sealed class ConsentInformation {
    class UmpConsentInformation(val information: com.google.android.ump.ConsentInformation) : ConsentInformation()
    class FormConsentInformation(val content: String) : ConsentInformation()
}

class ConsentUpdateRequestParameters(val context: Context)
