/*
 * Holds the two things scheduling needs, the backend registry used to decorate events and the
 * EventStore that both persists them and serializes the critical sections in which DispatchAction
 * runs.
 */
package app.dispatch2;

import backends.DefaultBackend;
import java.util.Map;
import java.util.logging.Logger;
import store.EventStore;

/** Schedules events: finds the backend by name and stores the decorated event under the guard. */
public final class EventScheduler {
    /**
     * There is one logger for the whole class, named after the class.
     */
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    /** Backends by name. */
    public final Map<String, DefaultBackend> backendRegistry;
    /** The event store, which also serializes the critical sections. */
    public final EventStore guard;

    public EventScheduler(Map<String, DefaultBackend> backendRegistry, EventStore guard) {
        this.backendRegistry = backendRegistry;
        this.guard = guard;
    }
}
