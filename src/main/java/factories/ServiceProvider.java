/*
 * Dagger factory for ServiceBinder. Each get resolves the renderer, network client, state and
 * resource providers once, casts them by position, and constructs a new binder. Repeated get calls
 * never reuse a previous binder.
 */
package factories;

import core.State;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkClient;

import resources.ResourceManager;

public final class ServiceProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider clientProvider;

    private final Provider stateProvider;

    private final Provider resourcesProvider;

    public ServiceProvider(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider resourcesProvider) {
        this.rendererProvider = rendererProvider;
        this.clientProvider = clientProvider;
        this.stateProvider = stateProvider;
        this.resourcesProvider = resourcesProvider;
    }

    public static ServiceProvider create(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider resourcesProvider) {
        return new ServiceProvider(rendererProvider, clientProvider, stateProvider, resourcesProvider);
    }

    /**
     * Builds directly from resolved dependencies, with no provider lookups or casts.
     */
    public static ServiceBinder newInstance(Renderer renderer, NetworkClient client, State state, ResourceManager resources) {
        return new ServiceBinder(renderer, client, state, resources);
    }

    @Override
    public ServiceBinder get() {
        // Matched by position: resourcesProvider must yield a ResourceManager, or the cast throws
        // ClassCastException.
        return newInstance((Renderer) this.rendererProvider.get(), (NetworkClient) this.clientProvider.get(), (State) this.stateProvider.get(), (ResourceManager) this.resourcesProvider.get());
    }
}
