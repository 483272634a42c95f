/*
 * Declares no methods; every binder but ChangeBinder keeps one as its first field.
 */
package factories;

public interface Renderer {
}
