/*
 * Dagger factory for WidgetBinder with thirteen providers. Each get resolves twelve of them in
 * field order, casts each to the constructor parameter at the same position, and builds a new
 * binder. The host provider is passed unresolved as the third argument. trackerProvider fills the
 * tenth parameter, typed Host, so it must yield a Host or the cast throws ClassCastException.
 * changeBinderProvider must yield a ChangeBinder, the type ChangeProvider builds.
 */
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

public final class WidgetProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider sessionProvider;

    private final Provider hostProvider;

    private final Provider clockProvider;

    private final Provider listenerProvider;

    private final Provider configProvider;

    private final Provider changeBinderProvider;

    private final Provider dispatchConfigProvider;

    private final Provider dispatcherProvider;

    /**
     * Its result goes to the tenth constructor parameter, which is a Host.
     */
    private final Provider trackerProvider;

    private final Provider handlerProvider;

    private final Provider resourcesProvider;

    private final Provider cacheProvider;

    public WidgetProvider(Provider rendererProvider, Provider sessionProvider, Provider hostProvider, Provider clockProvider, Provider listenerProvider, Provider configProvider, Provider changeBinderProvider, Provider dispatchConfigProvider, Provider dispatcherProvider, Provider trackerProvider, Provider handlerProvider, Provider resourcesProvider, Provider cacheProvider) {
        this.rendererProvider = rendererProvider;
        this.sessionProvider = sessionProvider;
        this.hostProvider = hostProvider;
        this.clockProvider = clockProvider;
        this.listenerProvider = listenerProvider;
        this.configProvider = configProvider;
        this.changeBinderProvider = changeBinderProvider;
        this.dispatchConfigProvider = dispatchConfigProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.trackerProvider = trackerProvider;
        this.handlerProvider = handlerProvider;
        this.resourcesProvider = resourcesProvider;
        this.cacheProvider = cacheProvider;
    }

    public static WidgetProvider create(Provider rendererProvider, Provider sessionProvider, Provider hostProvider, Provider clockProvider, Provider listenerProvider, Provider configProvider, Provider changeBinderProvider, Provider dispatchConfigProvider, Provider dispatcherProvider, Provider trackerProvider, Provider handlerProvider, Provider resourcesProvider, Provider cacheProvider) {
        return new WidgetProvider(rendererProvider, sessionProvider, hostProvider, clockProvider, listenerProvider, configProvider, changeBinderProvider, dispatchConfigProvider, dispatcherProvider, trackerProvider, handlerProvider, resourcesProvider, cacheProvider);
    }

    /**
     * Takes the third dependency as a Provider and all others as values. The order here fixes
     * which provider feeds which parameter in get.
     */
    public static WidgetBinder newInstance(Renderer renderer, Session session, Provider hostProvider, Clock clock, Listener listener, Config config, ChangeBinder changeBinder, DispatchConfig dispatchConfig, Dispatcher dispatcher, Host host, EventHandler handler, ResourceManager resources, Cache cache) {
        return new WidgetBinder(renderer, session, hostProvider, clock, listener, config, changeBinder, dispatchConfig, dispatcher, host, handler, resources, cache);
    }

    @Override
    public WidgetBinder get() {
        // the third dependency is handed over as the provider itself
        return newInstance((Renderer) this.rendererProvider.get(), (Session) this.sessionProvider.get(), this.hostProvider, (Clock) this.clockProvider.get(), (Listener) this.listenerProvider.get(), (Config) this.configProvider.get(), (ChangeBinder) this.changeBinderProvider.get(), (DispatchConfig) this.dispatchConfigProvider.get(), (Dispatcher) this.dispatcherProvider.get(), (Host) this.trackerProvider.get(), (EventHandler) this.handlerProvider.get(), (ResourceManager) this.resourcesProvider.get(), (Cache) this.cacheProvider.get());
    }
}
