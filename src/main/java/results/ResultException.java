/*
 * A checked exception that carries only a message for a failed call.
 */
package results;

/** An exception a call failed with. */
public class ResultException extends Exception {
    public ResultException(String message) {
        super(message);
    }
}
