/*
 * Declares no methods; ControllerBinder keeps one as settings.
 */
package settings;

public interface Settings {
}
