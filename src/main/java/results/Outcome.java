/*
 * Wraps the value that a callback receives for a call, stored as given.
 */
package results;

/** The result of a call as handed to a callback. */
public final class Outcome {
    public final Object value;

    public Outcome(Object value) {
        this.value = value;
    }
}
