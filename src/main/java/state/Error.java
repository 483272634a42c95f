/*
 * Immutable error value pairing an integer code with a message. The static factories fix the
 * codes: 0 unknown, 1 no internet, 2 invalid, 3 rejected, 4 unavailable, 5 failed, 6 expired and 7
 * cancelled. withCause extends a message with an exception's class and detail, and toString
 * renders the value as "(code) message".
 */
package state;

import android.text.TextUtils;

public class Error {
    /**
     * A single shared instance with code 1; the other codes are created anew on each call.
     */
    public static final Error NO_INTERNET = new Error(1, "No internet connection");

    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Each factory below creates a new instance carrying its fixed code and the given message.
     */
    public static Error invalid(String message) {
        return new Error(2, message);
    }

    public static Error rejected(String message) {
        return new Error(3, message);
    }

    public static Error unavailable(String message) {
        return new Error(4, message);
    }

    public static Error failed(String message) {
        return new Error(5, message);
    }

    public static Error expired(String message) {
        return new Error(6, message);
    }

    public static Error cancelled(String message) {
        return new Error(7, message);
    }

    public static Error unknown(String message) {
        return new Error(0, message);
    }

    /**
     * Always produces code 0. withCause("Load", new IOException("timeout")) yields "Load -
     * java.io.IOException: timeout"; a null e yields just "Load".
     */
    public static Error withCause(String message, Throwable e) {
        if (e != null) {
            try {
                // A null message makes this constructor throw, which the catch turns into
                // unknown(null).
                StringBuilder msg = new StringBuilder(message);
                msg.append(" - ").append(e.getClass().getName());
                String detailed = e.getMessage();
                // isEmpty covers both null and empty detail, so neither adds a ": " suffix.
                if (!TextUtils.isEmpty(detailed)) {
                    msg.append(": ").append(detailed);
                }
                return Error.unknown(msg.toString());
            } catch (Throwable ignored) {
                // fall back to the plain message
            }
        }
        // Reached when e is null or building the extended text failed.
        return Error.unknown(message);
    }

    @Override
    public String toString() {
        // NO_INTERNET renders as "(1) No internet connection".
        return String.format("(%s) %s", code, message);
    }
}
