/*
 * Holds one per-session limit as an immutable int.
 */
package compat;

/** Per-session limits: how many custom exception events one session may record. */
public class SessionLimits {
    public final int maxCustomExceptionEvents;

    public SessionLimits(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
