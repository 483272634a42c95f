/*
 * Declares no methods; SessionBinder and WidgetBinder each keep one as config.
 */
package factories;

public interface Config {
}
