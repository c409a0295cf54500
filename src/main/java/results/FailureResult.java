/*
 * Holds the throwable that a failed call ended with, stored as given.
 */
package results;

/** A failed call: the error it failed with. */
public final class FailureResult {
    public final Throwable error;

    public FailureResult(Throwable error) {
        this.error = error;
    }
}
