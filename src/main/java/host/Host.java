/*
 * Declares no methods; ControllerBinder and WidgetBinder each keep one as host.
 */
package host;

public interface Host {
}
