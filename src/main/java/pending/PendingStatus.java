/*
 * Adds a final status flag to a wrapped PendingIntent. As a subclass, it is accepted wherever a
 * PendingIntentWrapper is.
 */
package pending;

import android.app.PendingIntent;

/** A PendingIntent with a status flag; a PendingIntentWrapper, so it fits kind 8's arrays. */
public final class PendingStatus extends PendingIntentWrapper {
    public final boolean status;

    public PendingStatus(PendingIntent pendingIntent, boolean status) {
        super(pendingIntent);
        this.status = status;
    }
}
