/*
 * Declares no methods; ClientBinder keeps one as config, WidgetBinder as dispatchConfig.
 */
package dispatch;

public interface DispatchConfig {
}
