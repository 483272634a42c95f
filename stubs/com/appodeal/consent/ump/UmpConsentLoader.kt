// Stand-in for the consent SDK's UMP loader (com.appodeal.consent.ump): answers with the local
// UMP consent information.
package com.appodeal.consent.ump

import com.appodeal.consent.ConsentUpdateRequestParameters
import com.appodeal.consent.parameters.getContext
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

class UmpConsentLoader {
    fun load(parameters: ConsentUpdateRequestParameters): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(parameters.getContext())
}
