/*
 * Dagger factory for LoaderBinder. Each get resolves a renderer and a scheduler and passes them to
 * the constructor, returning a new binder per call.
 */
package factories;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoaderProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider schedulerProvider;

    public LoaderProvider(Provider rendererProvider, Provider schedulerProvider) {
        this.rendererProvider = rendererProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static LoaderProvider create(Provider rendererProvider, Provider schedulerProvider) {
        return new LoaderProvider(rendererProvider, schedulerProvider);
    }

    /**
     * Constructs from resolved values; both arguments are passed through unchanged.
     */
    public static LoaderBinder newInstance(Renderer renderer, Scheduler scheduler) {
        return new LoaderBinder(renderer, scheduler);
    }

    @Override
    public LoaderBinder get() {
        return newInstance((Renderer) this.rendererProvider.get(), (Scheduler) this.schedulerProvider.get());
    }
}
