/*
 * Dagger factory for ReaderBinder. Each get resolves renderer, stream, cache and resource
 * providers in order, casts each by position, and returns a new binder. Nothing is cached between
 * calls, so each result has freshly resolved arguments.
 */
package factories;

import core.Stream;

import data.Cache;

import dagger.internal.Factory;

import javax.inject.Provider;

import resources.ResourceManager;

public final class ReaderProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider streamProvider;

    private final Provider cacheProvider;

    private final Provider resourcesProvider;

    public ReaderProvider(Provider rendererProvider, Provider streamProvider, Provider cacheProvider, Provider resourcesProvider) {
        this.rendererProvider = rendererProvider;
        this.streamProvider = streamProvider;
        this.cacheProvider = cacheProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ReaderProvider create(Provider rendererProvider, Provider streamProvider, Provider cacheProvider, Provider resourcesProvider) {
        return new ReaderProvider(rendererProvider, streamProvider, cacheProvider, resourcesProvider);
    }

    /**
     * Builds directly from resolved dependencies, without touching any provider.
     */
    public static ReaderBinder newInstance(Renderer renderer, Stream stream, Cache cache, ResourceManager resources) {
        return new ReaderBinder(renderer, stream, cache, resources);
    }

    @Override
    public ReaderBinder get() {
        // Matched by position: resourcesProvider must yield a ResourceManager, or the cast throws
        // ClassCastException.
        return newInstance((Renderer) this.rendererProvider.get(), (Stream) this.streamProvider.get(), (Cache) this.cacheProvider.get(), (ResourceManager) this.resourcesProvider.get());
    }
}
