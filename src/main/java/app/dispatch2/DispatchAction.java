/*
 * Stores an event in the scheduler's store: execute hands the event record and its decorated form
 * to EventStore.persist. Build it after a backend has decorated the event, and run it inside the
 * store's critical section.
 */
package app.dispatch2;

import transport.EventContext;
import transport.EventRecord;

/** A critical section of the scheduler; kind 0 (the only one): the store persists the decorated event. */
public final class DispatchAction {
    private final EventScheduler scheduler;
    private final EventRecord eventRecord;
    private final EventContext decorated;
    /**
     * kind is stored but execute never reads it, so every action persists.
     */
    private final int kind;

    public DispatchAction(EventScheduler scheduler, EventRecord eventRecord, EventContext decorated, int kind) {
        this.scheduler = scheduler;
        this.eventRecord = eventRecord;
        this.decorated = decorated;
        this.kind = kind;
    }

    /** Runs inside EventStore.runCriticalSection. */
    public void execute() {
        // guard is the same EventStore that runs this section, so the write happens under that
        // store's serialization.
        scheduler.guard.persist(eventRecord, decorated);
    }
}
