/*
 * Event kinds; ErrorReporter.report logs the kind's name before the message.
 */
package telemetry;

public enum EventType {
    ENCRYPTION_EXCEPTION
}
