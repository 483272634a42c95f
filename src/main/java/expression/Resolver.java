/*
 * Declares no methods; Expression.evaluate takes one to work out its value.
 */
package expression;

public interface Resolver {
}
