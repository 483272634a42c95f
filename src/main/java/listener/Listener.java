/*
 * Declares no methods; WidgetBinder keeps one as listener.
 */
package listener;

public interface Listener {
}
