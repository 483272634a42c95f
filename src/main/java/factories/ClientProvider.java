/*
 * Dagger factory for ClientBinder. Each get resolves the renderer, dispatch config and dispatcher
 * in that order and builds a new binder. The logger provider is passed on unresolved, so the
 * binder decides when, or whether, a logger is obtained.
 */
package factories;

import dagger.internal.Factory;

import dispatch.DispatchConfig;
import dispatch.Dispatcher;

import javax.inject.Provider;

public final class ClientProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider configProvider;

    private final Provider dispatcherProvider;

    /**
     * Never invoked in this class; the Provider object itself becomes the binder's fourth
     * argument.
     */
    private final Provider loggerProvider;

    public ClientProvider(Provider rendererProvider, Provider configProvider, Provider dispatcherProvider, Provider loggerProvider) {
        this.rendererProvider = rendererProvider;
        this.configProvider = configProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.loggerProvider = loggerProvider;
    }

    public static ClientProvider create(Provider rendererProvider, Provider configProvider, Provider dispatcherProvider, Provider loggerProvider) {
        return new ClientProvider(rendererProvider, configProvider, dispatcherProvider, loggerProvider);
    }

    /**
     * Takes the logger as a Provider rather than a value, matching what get passes through.
     */
    public static ClientBinder newInstance(Renderer renderer, DispatchConfig config, Dispatcher dispatcher, Provider loggerProvider) {
        return new ClientBinder(renderer, config, dispatcher, loggerProvider);
    }

    @Override
    public ClientBinder get() {
        // the last dependency is handed over as the provider itself
        return newInstance((Renderer) this.rendererProvider.get(), (DispatchConfig) this.configProvider.get(), (Dispatcher) this.dispatcherProvider.get(), this.loggerProvider);
    }
}
