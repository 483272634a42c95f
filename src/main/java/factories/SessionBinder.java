package factories;

import core.Session;
import dispatch.Dispatcher;
import javax.inject.Provider;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class SessionBinder {
    /**
     * clockProvider is kept as a Provider, so a clock is obtained only when get is called.
     */
    final Renderer renderer;
    final Session session;
    final Provider clockProvider;
    final Dispatcher dispatcher;
    final Config config;
    final Scheduler scheduler;

    SessionBinder(Renderer renderer, Session session, Provider clockProvider, Dispatcher dispatcher, Config config, Scheduler scheduler) {
        this.renderer = renderer;
        this.session = session;
        this.clockProvider = clockProvider;
        this.dispatcher = dispatcher;
        this.config = config;
        this.scheduler = scheduler;
    }
}
