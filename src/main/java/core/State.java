/*
 * Declares no methods; ApiBinder and ServiceBinder each keep one as state.
 */
package core;

public interface State {
}
