/*
 * Declares no methods; ClientBinder, SessionBinder and WidgetBinder each keep one as dispatcher.
 */
package dispatch;

public interface Dispatcher {
}
