/*
 * Robolectric tests for ActivityBindingImpl. A binding built from a real activity and a stub
 * Lifecycle must keep that activity and wrap the lifecycle in a HiddenLifecycleReference. It must
 * also start with six separate empty HashSets. A listener or callback added twice must be stored
 * once, including on a binding built through the constructor that takes strings and a list.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import host.HostActivity;
import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import plugin.BindingCallback;
import plugin.BindingListener;

@RunWith(RobolectricTestRunner.class)
public class ActivityBindingImplTest {
    /**
     * Lifecycle stub that ignores observers and always reports CREATED; the test only checks that
     * the binding passes it through by identity.
     */
    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) { }

        @Override
        public void removeObserver(LifecycleObserver observer) { }

        @Override
        public State getCurrentState() {
            return State.CREATED;
        }
    };

    @Test
    public void bindingHasFreshSetsAndKeepsOneOfEachListenerAndCallback() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).get();
        ActivityBindingImpl binding = new ActivityBindingImpl(activity, lifecycle);

        assertSame(activity, binding.activity);
        assertSame(lifecycle, ((HiddenLifecycleReference) binding.lifecycle).getLifecycle());
        Object[] sets = {binding.sessions, binding.listeners, binding.callbacks, binding.pendingRequests,
                binding.results, binding.reference};
        // The set compares by identity, so the six fields count as six entries only if they are
        // separate objects; equal empty HashSets would collapse to one entry in an ordinary set.
        Set<Object> distinct = Collections.newSetFromMap(new IdentityHashMap<>());
        for (Object set : sets) {
            assertTrue(((HashSet<?>) set).isEmpty());
            distinct.add(set);
        }
        assertEquals(6, distinct.size());

        BindingListener listener = new BindingListener() { };
        BindingCallback callback = new BindingCallback() { };
        // Each add is made twice so that the set equality below proves duplicates are dropped.
        binding.addListener(listener);
        binding.addListener(listener);
        binding.addCallback(callback);
        binding.addCallback(callback);
        assertEquals(Set.of(listener), binding.listeners);
        assertEquals(Set.of(callback), binding.callbacks);
    }

    @Test
    public void bindingBuiltFromStringsStillRegistersListenersAndCallbacks() {
        // Placeholder strings, a list and null replace real objects; adding must still deduplicate
        // on this binding as well.
        ActivityBindingImpl binding = new ActivityBindingImpl("activity", "lifecycle", new ArrayList<>(),
                "listeners", "callbacks", "requests", "results", null);
        BindingListener listener = new BindingListener() { };
        BindingCallback callback = new BindingCallback() { };
        binding.addListener(listener);
        binding.addListener(listener);
        binding.addCallback(callback);
        assertEquals(Set.of(listener), binding.listeners);
        assertEquals(Set.of(callback), binding.callbacks);
    }
}
