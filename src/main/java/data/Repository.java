/*
 * Declares no methods; ControllerBinder and StateBinder each keep one as repository.
 */
package data;

public interface Repository {
}
