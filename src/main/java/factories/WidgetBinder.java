/*
 * Holds thirteen dependencies in package-private final fields, each set once by the constructor
 * from the argument of the same position. It has no methods, so code in package factories reads
 * the fields directly. hostProvider is a raw javax.inject Provider kept beside host, a Host held
 * directly, and changeBinder nests a whole ChangeBinder.
 */
package factories;

import core.EventHandler;
import core.Session;
import data.Cache;
import dispatch.DispatchConfig;
import dispatch.Dispatcher;
import host.Host;
import javax.inject.Provider;
import listener.Listener;
import resources.ResourceManager;
import time.Clock;

/**
 * Keeps the dependencies it is built with, in the order the factory gives them.
 */
public final class WidgetBinder {
    final Renderer renderer;
    final Session session;
    final Provider hostProvider;
    final Clock clock;
    final Listener listener;
    final Config config;
    final ChangeBinder changeBinder;
    final DispatchConfig dispatchConfig;
    final Dispatcher dispatcher;
    final Host host;
    final EventHandler handler;
    final ResourceManager resources;
    final Cache cache;

    /**
     * Package-private, so only code in package factories can build one; each argument is stored as
     * given, with no null checks.
     */
    WidgetBinder(Renderer renderer, Session session, Provider hostProvider, Clock clock, Listener listener, Config config, ChangeBinder changeBinder, DispatchConfig dispatchConfig, Dispatcher dispatcher, Host host, EventHandler handler, ResourceManager resources, Cache cache) {
        this.renderer = renderer;
        this.session = session;
        this.hostProvider = hostProvider;
        this.clock = clock;
        this.listener = listener;
        this.config = config;
        this.changeBinder = changeBinder;
        this.dispatchConfig = dispatchConfig;
        this.dispatcher = dispatcher;
        this.host = host;
        this.handler = handler;
        this.resources = resources;
        this.cache = cache;
    }
}
