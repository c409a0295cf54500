/*
 * A checked exception that signals a failed token refresh.
 */
package common;

/** A token refresh failed; the refresher schedules another. */
public class RefreshException extends Exception {
    public RefreshException(String message) {
        super(message);
    }
}
