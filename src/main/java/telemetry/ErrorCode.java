/*
 * Failure codes that ErrorMessages.describe writes by name before the exception's text.
 */
package telemetry;

public enum ErrorCode {
    FAILED_EXTRACT_ENCRYPTED_DATA,
    FAILED_STORE_ENCRYPTED_DATA
}
