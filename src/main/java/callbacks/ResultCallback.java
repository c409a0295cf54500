/*
 * The single-method callback through which call results are delivered.
 */
package callbacks;

/** Takes the result of a call: an Outcome, or a FailureResult. */
public interface ResultCallback {
    void invoke(Object result);
}
