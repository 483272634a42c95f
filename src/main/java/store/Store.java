/*
 * Declares no methods; StateBinder keeps one as store.
 */
package store;

public interface Store {
}
