/*
 * Keeps a reference to one TokenRefresher so that it can be rescheduled.
 */
package auth;

/** Holds the TokenRefresher a failed refresh reschedules. */
public class RefresherHolder {
    public final TokenRefresher refresher;

    public RefresherHolder(TokenRefresher refresher) {
        this.refresher = refresher;
    }
}
