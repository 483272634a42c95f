/*
 * Tests the provider factories in this package, each of which builds a binder object from
 * javax.inject Providers. Every test passes lambdas that return fixed objects and then checks by
 * identity (assertSame) which object ended up in each binder field. The tests also check whether a
 * factory builds a new binder on each get, and whether a Provider is resolved at once, lazily, or
 * never.
 */
package factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import core.State;
import dispatch.DispatchConfig;
import dispatch.Dispatcher;
import java.util.concurrent.atomic.AtomicInteger;
import javax.inject.Provider;
import network.NetworkClient;
import org.junit.Test;
import resources.ResourceManager;

public class FactoriesTest {
    /**
     * An empty anonymous Renderer; only its identity is compared.
     */
    private final Renderer renderer = new Renderer() {};

    @Test
    public void getBuildsItsBinderFromTheProvidersInOrder() {
        // The empty anonymous subclasses give distinct objects, so each assertSame can tell which
        // provider filled which field.
        NetworkClient client = new NetworkClient() {};
        State state = new State() {};
        ResourceManager resources = new ResourceManager() {};
        // The provider order is renderer, client, state, resources; the four asserts below check
        // each field against the provider in that position.
        ApiProvider factory = ApiProvider.create(() -> renderer, () -> client, () -> state, () -> resources);

        ApiBinder binder = factory.get();

        assertSame(renderer, binder.renderer);
        assertSame(client, binder.client);
        assertSame(state, binder.state);
        assertSame(resources, binder.resources);
        // A second get gives a different binder, so the factory does not cache what it builds.
        assertNotSame(binder, factory.get());
    }

    @Test
    public void changeSourceIsResolvedLazilyAndOnce() {
        // Counts how many times the source provider is resolved.
        AtomicInteger calls = new AtomicInteger();
        Object source = new Object();

        // The providers are source, then true (animated), then false (enabled).
        ChangeBinder binder = ChangeProvider.create(() -> { calls.incrementAndGet(); return source; }, () -> true, () -> false).get();

        // No call yet, so building the binder did not resolve the source.
        assertEquals(0, calls.get());
        assertSame(source, binder.source.get());
        assertSame(source, binder.source.get());
        // Two reads of binder.source gave one provider call, so the value is resolved once and
        // then reused.
        assertEquals(1, calls.get());
        assertTrue(binder.animated && !binder.enabled);
    }

    @Test
    public void singletonSharesTheFactoryButNotTheScheduler() {
        SingletonProvider factory = SingletonProvider.getInstance();

        assertSame(factory, SingletonProvider.getInstance());
        // The factory is shared, but each get builds a new object.
        assertNotSame(factory.get(), factory.get());
    }

    @Test
    public void clientGetsTheLoggerProviderUnresolved() {
        DispatchConfig config = new DispatchConfig() {};
        Dispatcher dispatcher = new Dispatcher() {};
        // Throws if it is ever resolved, so the test fails if building the binder calls this
        // provider.
        Provider logger = () -> { throw new AssertionError("resolved"); };

        ClientBinder binder = ClientProvider.create(() -> renderer, () -> config, () -> dispatcher, logger).get();

        assertSame(renderer, binder.renderer);
        assertSame(config, binder.config);
        assertSame(dispatcher, binder.dispatcher);
        // The binder keeps the Provider object itself, not its value.
        assertSame(logger, binder.loggerProvider);
    }
}
