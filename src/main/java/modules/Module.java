/*
 * Declares no methods, so implementing it asks nothing of a class.
 */
package modules;

public interface Module {
}
