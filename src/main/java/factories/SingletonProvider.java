/*
 * Factory for Scheduler that needs no dependencies. getInstance returns one shared factory,
 * created by the nested Holder class on first use. get still constructs a new Scheduler on every
 * call.
 */
package factories;

import dagger.internal.Factory;

public final class SingletonProvider implements Factory {
    @Override
    public Scheduler get() {
        return newInstance();
    }

    public static SingletonProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static Scheduler newInstance() {
        return new Scheduler();
    }

    /**
     * Loaded only when getInstance first reads INSTANCE, which makes the JVM create the factory
     * lazily and once.
     */
    private static abstract class Holder {
        private static final SingletonProvider INSTANCE = new SingletonProvider();
    }
}
