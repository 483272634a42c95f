/*
 * Declares no methods; SessionBinder and WidgetBinder each keep one as session.
 */
package core;

public interface Session {
}
