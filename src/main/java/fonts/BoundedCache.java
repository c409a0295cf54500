/*
 * A fixed-capacity least-recently-used map built on LinkedHashMap's access order and its
 * removeEldestEntry hook.
 */
package fonts;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most size entries; a put past the size evicts the least recently used entry.
 * Callers lock on the cache around reads of entries; put locks on it too. kind is a tag the
 * caller passes (the regex cache passes 5); it is kept as given and the caching does not use it.
 */
public class BoundedCache {
    private final int maxSize;
    public final int kind;
    public final LinkedHashMap<Object, Object> entries;

    public BoundedCache(int size, int kind) {
        this.maxSize = size;
        this.kind = kind;
        // The true argument selects access order, so a get also reorders the map, which is why
        // reads need the lock. Example with size 2: put a, put b, get a, then put c evicts b.
        this.entries = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public synchronized void put(Object key, Object value) {
        entries.put(key, value);
    }
}
