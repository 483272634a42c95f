/*
 * Dagger factory for ChangeBinder that defers its source dependency. On each get, sourceProvider
 * is wrapped in DoubleCheck.lazy, so that binder's source is obtained only on the first Lazy.get
 * and then reused. The two boolean flags are read and unboxed immediately.
 */
package factories;

import dagger.internal.Factory;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import dagger.Lazy;

public final class ChangeProvider implements Factory {
    private final Provider sourceProvider;

    /**
     * Must yield a Boolean; its value becomes the animated argument.
     */
    private final Provider animatedProvider;

    /**
     * Must yield a Boolean; its value becomes the enabled argument.
     */
    private final Provider enabledProvider;

    public ChangeProvider(Provider sourceProvider, Provider animatedProvider, Provider enabledProvider) {
        this.sourceProvider = sourceProvider;
        this.animatedProvider = animatedProvider;
        this.enabledProvider = enabledProvider;
    }

    public static ChangeProvider create(Provider sourceProvider, Provider animatedProvider, Provider enabledProvider) {
        return new ChangeProvider(sourceProvider, animatedProvider, enabledProvider);
    }

    /**
     * Accepts any Lazy, so the caller decides when and how often the source is created.
     */
    public static ChangeBinder newInstance(Lazy source, boolean animated, boolean enabled) {
        return new ChangeBinder(source, animated, enabled);
    }

    @Override
    public ChangeBinder get() {
        // sourceProvider is not called here but handed to DoubleCheck.lazy; both Booleans must be
        // non-null to unbox.
        return newInstance(DoubleCheck.lazy(this.sourceProvider), ((Boolean) this.animatedProvider.get()).booleanValue(), ((Boolean) this.enabledProvider.get()).booleanValue());
    }
}
