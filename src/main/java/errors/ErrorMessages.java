package errors;

import telemetry.ErrorCode;

public final class ErrorMessages {
    /**
     * Names the failure and its cause, e.g. "FAILED_STORE_ENCRYPTED_DATA: java.io.IOException: x".
     */
    public static String describe(Throwable e, ErrorCode code) {
        // Throwable's toString gives the class name alone when there is no message.
        return code + ": " + e;
    }
}
