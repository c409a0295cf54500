/*
 * A callback told once when work ends.
 */
package completion;

/** Told once when a piece of work ends: null on success, else the failure. */
public interface CompletionCallback {
    void onComplete(Exception error);
}
