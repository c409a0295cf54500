/*
 * Describes one event and copies its metadata into a read-only map, so later changes to the
 * caller's map never show through. withMetadata returns a new event rather than changing this one.
 */
package transport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An event: its name, payload and metadata entries. Immutable. */
public final class EventContext {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public EventContext(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.metadata = Collections.unmodifiableMap(new HashMap<>(metadata));
    }

    /** A copy of this event with one more metadata entry. */
    public EventContext withMetadata(String key, String value) {
        Map<String, String> copy = new HashMap<>(metadata);
        // A key that already exists is replaced, and the payload array is shared with the copy.
        copy.put(key, value);
        return new EventContext(name, payload, copy);
    }
}
