// Stand-in for Google Play services' ApiException: a failed call and its status code. The
// message is the code followed by ": ", the form Progress.onActivityResult compares against.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;

    /**
     * The real class takes a Status, not a bare code.
     */
    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
