/*
 * A result object that carries a PendingIntent as a final field and is made from parcels through
 * CREATOR.
 */
package app.parcel;

import android.app.PendingIntent;

/** A result carrying a PendingIntent. */
public final class PendingIntentResult {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(3);

    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }
}
