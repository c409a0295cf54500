/*
 * Ranks queued work by urgency; scheduler configs are keyed by these constants.
 */
package transport;

/** How urgently queued work should run. */
public enum Priority {
    DEFAULT,
    HIGHEST,
    VERY_LOW
}
