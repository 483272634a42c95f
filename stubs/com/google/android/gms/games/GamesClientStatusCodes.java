// Stand-in for Play Games' status codes: names a code for the game's error message.
package com.google.android.gms.games;

public final class GamesClientStatusCodes {
    private GamesClientStatusCodes() {
    }

    /**
     * The real method gives the code's constant name instead.
     */
    public static String getStatusCodeString(int statusCode) {
        return "status code " + statusCode;
    }
}
