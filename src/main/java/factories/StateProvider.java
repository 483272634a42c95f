/*
 * Dagger factory for StateBinder. Each get resolves the renderer, repository, mapper and store
 * providers in order, casts them by position, and returns a new binder. Nothing is cached, so
 * every call re-resolves all four providers.
 */
package factories;

import data.Repository;

import dagger.internal.Factory;

import host.Mapper;

import javax.inject.Provider;

import store.Store;

public final class StateProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider repositoryProvider;

    private final Provider mapperProvider;

    private final Provider storeProvider;

    public StateProvider(Provider rendererProvider, Provider repositoryProvider, Provider mapperProvider, Provider storeProvider) {
        this.rendererProvider = rendererProvider;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
        this.storeProvider = storeProvider;
    }

    public static StateProvider create(Provider rendererProvider, Provider repositoryProvider, Provider mapperProvider, Provider storeProvider) {
        return new StateProvider(rendererProvider, repositoryProvider, mapperProvider, storeProvider);
    }

    /**
     * Builds from already resolved dependencies, skipping the providers.
     */
    public static StateBinder newInstance(Renderer renderer, Repository repository, Mapper mapper, Store store) {
        return new StateBinder(renderer, repository, mapper, store);
    }

    @Override
    public StateBinder get() {
        return newInstance((Renderer) this.rendererProvider.get(), (Repository) this.repositoryProvider.get(), (Mapper) this.mapperProvider.get(), (Store) this.storeProvider.get());
    }
}
