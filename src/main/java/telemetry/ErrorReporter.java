package telemetry;

import android.util.Log;

/**
 * Sends error reports to the Android log.
 */
public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(EventType type, String message) {
        // Logs at error level under one tag; a null message prints as "null".
        Log.e(TAG, type + ": " + message);
    }
}
