package expression;

/**
 * A value that is worked out with a Resolver when it is needed.
 */
public interface Expression<T> {
    /**
     * The Resolver is passed on each call, so one Expression serves many Resolvers.
     */
    T evaluate(Resolver resolver);
}
