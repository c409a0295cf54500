/*
 * A named backend that decorates each event with its name before the event is stored.
 */
package backends;

import transport.EventContext;

/** A transport backend: decorates each event with its own name before the event is stored. */
public class DefaultBackend {
    public final String name;

    public DefaultBackend(String name) {
        this.name = name;
    }

    /** The event as this backend sends it: tagged with the backend's name. */
    public EventContext decorate(EventContext eventContext) {
        // The input event is passed to withMetadata with a backend entry, and its result is
        // returned.
        return eventContext.withMetadata("backend", name);
    }
}
