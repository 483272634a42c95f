package factories;

import dispatch.DispatchConfig;
import dispatch.Dispatcher;
import javax.inject.Provider;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class ClientBinder {
    /**
     * loggerProvider is kept as a Provider, so a logger is obtained only when get is called.
     */
    final Renderer renderer;
    final DispatchConfig config;
    final Dispatcher dispatcher;
    final Provider loggerProvider;

    ClientBinder(Renderer renderer, DispatchConfig config, Dispatcher dispatcher, Provider loggerProvider) {
        this.renderer = renderer;
        this.config = config;
        this.dispatcher = dispatcher;
        this.loggerProvider = loggerProvider;
    }
}
