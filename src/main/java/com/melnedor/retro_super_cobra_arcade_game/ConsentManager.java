package com.melnedor.retro_super_cobra_arcade_game;

import android.content.Context;

/**
 * The consent helper that MainActivity holds: whether the player is in the EEA, where ads need
 * consent (GDPR), and the consent code that the consent form stores under the IAB key
 * IABTCF_TCString; null while none is stored.
 */
class ConsentManager {

    String consentCode;
    String countryCode;

    /**
     * Held for refresh, which reads the preferences again.
     */
    private final Context context;

    ConsentManager(Context context) {
        this.context = context;
        // consentCode reflects what was stored at construction; it changes only through refresh.
        refresh();
    }

    /**
     * Country codes come from the first locale of the current configuration, as ISO 3166 codes.
     */
    boolean isInEea( Context context ){
        // check if the locale is set to a European country.
        countryCode = context.getResources().getConfiguration().getLocales().get(0).getCountry();
        // The locale comes from the context passed in, not the held one, and countryCode keeps the
        // last code read. Only the exact codes listed below return true.
        switch(countryCode) {
            case "AT": // Austria
            case "BE": // Belgium
            case "BG": // Bulgaria
            case "CZ": // Czech Republic
            case "CY": // Cyprus
            case "DK": // Denmark
            case "EE": // Estonia
            case "FI": // Finland
            case "FR": // France
            case "DE": // Germany
            case "HU": // Hungary
            case "CH": // Switzerland
            case "IE": // Ireland
            case "IT": // Italy
            case "LV": // Latvia
            case "LT": // Lithuania
            case "LU": // Luxembourg
            case "MT": // Malta
            case "NL": // Netherlands
            case "NO": // Norway
            case "PT": // Portugal/Azores
            case "PL": // Poland
            case "IS": // Iceland
            case "LI": // Liechtenstein
            case "GB": // United Kingdom
            case "ES": // Spain
            case "SE": // Sweden
            case "RO": // Romania
            case "SK": // Slovakia
            case "SI": // Slovenia
            case "HR": // Croatia
            case "GR": // Greece
                return true;
        }
        return false;
    }

    /**
     * Reads the consent code again, after the consent form may have changed it.
     */
    void refresh() {
        // The IAB keys are kept in the app's default preferences.
        consentCode = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getString("IABTCF_TCString", null);
    }
}
