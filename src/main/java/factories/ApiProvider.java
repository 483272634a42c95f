/*
 * Dagger factory that builds an ApiBinder from four javax.inject providers. create only wraps the
 * providers. Each get call resolves every provider once, casts each result to the constructor
 * parameter at the same position, and passes them to newInstance. Nothing is cached, so every get
 * returns a new ApiBinder built from freshly resolved dependencies.
 */
package factories;

import core.State;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkClient;

import resources.ResourceManager;

public final class ApiProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider clientProvider;

    private final Provider stateProvider;

    private final Provider resourcesProvider;

    public ApiProvider(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider resourcesProvider) {
        this.rendererProvider = rendererProvider;
        this.clientProvider = clientProvider;
        this.stateProvider = stateProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ApiProvider create(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider resourcesProvider) {
        return new ApiProvider(rendererProvider, clientProvider, stateProvider, resourcesProvider);
    }

    /**
     * Builds the binder straight from already resolved dependencies and needs no factory instance
     * or providers.
     */
    public static ApiBinder newInstance(Renderer renderer, NetworkClient client, State state, ResourceManager resources) {
        return new ApiBinder(renderer, client, state, resources);
    }

    @Override
    public ApiBinder get() {
        // Matched by position: resourcesProvider must yield a ResourceManager, or the cast throws
        // ClassCastException.
        return newInstance((Renderer) this.rendererProvider.get(), (NetworkClient) this.clientProvider.get(), (State) this.stateProvider.get(), (ResourceManager) this.resourcesProvider.get());
    }
}
