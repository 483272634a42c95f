/*
 * Dagger factory for SessionBinder with six providers. Each get resolves five of them in field
 * order and casts each by position. The clock provider is passed through unresolved, so the binder
 * itself decides when to obtain a clock. Every call yields a new binder.
 */
package factories;

import core.Session;

import dagger.internal.Factory;

import dispatch.Dispatcher;

import javax.inject.Provider;

public final class SessionProvider implements Factory {
    private final Provider rendererProvider;

    private final Provider sessionProvider;

    /**
     * Never invoked here; the Provider itself reaches SessionBinder as its third argument.
     */
    private final Provider clockProvider;

    private final Provider dispatcherProvider;

    private final Provider configProvider;

    private final Provider schedulerProvider;

    public SessionProvider(Provider rendererProvider, Provider sessionProvider, Provider clockProvider, Provider dispatcherProvider, Provider configProvider, Provider schedulerProvider) {
        this.rendererProvider = rendererProvider;
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.configProvider = configProvider;
        this.schedulerProvider = schedulerProvider;
    }

    public static SessionProvider create(Provider rendererProvider, Provider sessionProvider, Provider clockProvider, Provider dispatcherProvider, Provider configProvider, Provider schedulerProvider) {
        return new SessionProvider(rendererProvider, sessionProvider, clockProvider, dispatcherProvider, configProvider, schedulerProvider);
    }

    /**
     * Takes the clock as a Provider, unlike the other five parameters, which are values.
     */
    public static SessionBinder newInstance(Renderer renderer, Session session, Provider clockProvider, Dispatcher dispatcher, Config config, Scheduler scheduler) {
        return new SessionBinder(renderer, session, clockProvider, dispatcher, config, scheduler);
    }

    @Override
    public SessionBinder get() {
        // the third dependency is handed over as the provider itself
        return newInstance((Renderer) this.rendererProvider.get(), (Session) this.sessionProvider.get(), this.clockProvider, (Dispatcher) this.dispatcherProvider.get(), (Config) this.configProvider.get(), (Scheduler) this.schedulerProvider.get());
    }
}
