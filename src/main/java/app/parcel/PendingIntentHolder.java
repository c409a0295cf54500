/*
 * Holds one PendingIntent as a final field and is made from parcels through CREATOR.
 */
package app.parcel;

import android.app.PendingIntent;

/** Holds a PendingIntent. */
public final class PendingIntentHolder {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(5);

    public final PendingIntent pendingIntent;

    public PendingIntentHolder(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
