/*
 * The time source in milliseconds, a single method, so it can be replaced in tests.
 */
package clock;

/** A time source in milliseconds. */
public interface Clock {
    long getTime();
}
