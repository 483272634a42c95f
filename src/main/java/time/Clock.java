/*
 * Declares no methods; WidgetBinder keeps one as clock.
 */
package time;

public interface Clock {
}
