/*
 * Declares no methods; WidgetBinder keeps a value of this type as handler.
 */
package core;

public interface EventHandler {
}
