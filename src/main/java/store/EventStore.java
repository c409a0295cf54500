/*
 * Keeps events in memory per backend name, and every method locks the store's own monitor. A
 * critical section run through runCriticalSection therefore shuts out all persist and loadAll
 * calls until it finishes.
 */
package store;

import app.dispatch2.DispatchAction;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import transport.EventContext;
import transport.EventRecord;

/** In-memory event store; it is also the guard that runs critical sections one at a time. */
public final class EventStore {
    private final Map<String, List<EventContext>> events = new HashMap<>();

    /** Runs the action while holding the store's lock. */
    public synchronized void runCriticalSection(DispatchAction action) {
        // Java monitors are reentrant, so the action may call persist or loadAll on this store
        // without deadlocking.
        action.execute();
    }

    /** Stores an event under its record's backend. */
    public synchronized void persist(EventRecord record, EventContext event) {
        List<EventContext> list = events.get(record.backendName);
        if (list == null) {
            list = new ArrayList<>();
            events.put(record.backendName, list);
        }
        list.add(event);
    }

    /** The events stored for a backend, oldest first. */
    public synchronized List<EventContext> loadAll(String backendName) {
        List<EventContext> list = events.get(backendName);
        // Returns a copy, so the caller can iterate while other threads keep persisting. An
        // unknown backend gives an empty list.
        return list == null ? Collections.<EventContext>emptyList() : new ArrayList<>(list);
    }
}
