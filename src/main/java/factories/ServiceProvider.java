package factories;

import core.State;

import dagger.internal.Factory;

import javax.inject.Provider;

import network.NetworkClient;

import resources.ResourceManager;

/**
 * Builds a new ServiceBinder on every get; providers are given in the same order everywhere.
 */
public final class ServiceProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider clientProvider;

    private final Provider stateProvider;

    private final Provider callbackProvider;

    public ServiceProvider(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider callbackProvider) {
        this.rendererProvider = rendererProvider;
        this.clientProvider = clientProvider;
        this.stateProvider = stateProvider;
        this.callbackProvider = callbackProvider;
    }

    public static ServiceProvider create(Provider rendererProvider, Provider clientProvider, Provider stateProvider, Provider callbackProvider) {
        return new ServiceProvider(rendererProvider, clientProvider, stateProvider, callbackProvider);
    }

    public static ServiceBinder newInstance(Renderer renderer, NetworkClient client, State state, ResourceManager resources) {
        return new ServiceBinder(renderer, client, state, resources);
    }

    @Override
    public ServiceBinder get() {
        // Matched by position: callbackProvider must yield a ResourceManager, or the cast throws
        // ClassCastException.
        return newInstance((Renderer) this.rendererProvider.get(), (NetworkClient) this.clientProvider.get(), (State) this.stateProvider.get(), (ResourceManager) this.callbackProvider.get());
    }
}
