package factories;

import core.EventHandler;
import core.Session;

import data.Cache;

import dagger.internal.Factory;

import dispatch.DispatchConfig;
import dispatch.Dispatcher;

import host.Host;

import javax.inject.Provider;

import listener.Listener;

import resources.ResourceManager;

import time.Clock;

/**
 * Builds a new WidgetBinder on every get from thirteen providers in fixed order.
 */
public final class WidgetProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider sourceProvider;

    private final Provider hostProvider;

    private final Provider clockProvider;

    private final Provider listenerProvider;

    private final Provider storeProvider;

    private final Provider stringsProvider;

    private final Provider builderProvider;

    private final Provider dispatcherProvider;

    private final Provider trackerProvider;

    private final Provider handlerProvider;

    private final Provider resourcesProvider;

    private final Provider configProvider;

    public WidgetProvider(Provider rendererProvider, Provider sourceProvider, Provider hostProvider, Provider clockProvider, Provider listenerProvider, Provider storeProvider, Provider stringsProvider, Provider builderProvider, Provider dispatcherProvider, Provider trackerProvider, Provider handlerProvider, Provider resourcesProvider, Provider configProvider) {
        this.rendererProvider = rendererProvider;
        this.sourceProvider = sourceProvider;
        this.hostProvider = hostProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
        this.storeProvider = storeProvider;
        this.stringsProvider = stringsProvider;
        this.builderProvider = builderProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
        this.handlerProvider = handlerProvider;
        this.resourcesProvider = resourcesProvider;
        this.configProvider = configProvider;
    }

    public static WidgetProvider create(Provider rendererProvider, Provider sourceProvider, Provider hostProvider, Provider clockProvider, Provider listenerProvider, Provider storeProvider, Provider stringsProvider, Provider builderProvider, Provider dispatcherProvider, Provider trackerProvider, Provider handlerProvider, Provider resourcesProvider, Provider configProvider) {
        return new WidgetProvider(rendererProvider, sourceProvider, hostProvider, clockProvider, listenerProvider, storeProvider, stringsProvider, builderProvider, dispatcherProvider, trackerProvider, handlerProvider, resourcesProvider, configProvider);
    }

    /**
     * hostProvider stays a Provider here; no get() is called on it in this factory.
     */
    public static WidgetBinder newInstance(Renderer renderer, Session session, Provider hostProvider, Clock clock, Listener listener, Config config, ChangeBinder changeBinder, DispatchConfig dispatchConfig, Dispatcher dispatcher, Host host, EventHandler handler, ResourceManager resources, Cache cache) {
        return new WidgetBinder(renderer, session, hostProvider, clock, listener, config, changeBinder, dispatchConfig, dispatcher, host, handler, resources, cache);
    }

    @Override
    public WidgetBinder get() {
        // the third dependency is handed over as the provider itself
        return newInstance((Renderer) this.rendererProvider.get(), (Session) this.sourceProvider.get(), this.hostProvider, (Clock) this.clockProvider.get(), (Listener) this.listenerProvider.get(), (Config) this.storeProvider.get(), (ChangeBinder) this.stringsProvider.get(), (DispatchConfig) this.builderProvider.get(), (Dispatcher) this.dispatcherProvider.get(), (Host) this.trackerProvider.get(), (EventHandler) this.handlerProvider.get(), (ResourceManager) this.resourcesProvider.get(), (Cache) this.configProvider.get());
    }
}
