/*
 * Holds one PendingIntent by reference and shares a ParcelableCreator for its parcel form.
 * PendingStatus reaches the same static CREATOR.
 */
package pending;

import android.app.PendingIntent;

import auth.parcel.ParcelableCreator;

/** A PendingIntent, written bare (no field header); kind 8 of ParcelableCreator. */
public class PendingIntentWrapper {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(8);

    public final PendingIntent pendingIntent;

    public PendingIntentWrapper(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
