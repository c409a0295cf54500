/*
 * Carries a started activity's request code, its result code and the Intent it returned; the
 * values are stored as passed and never changed.
 */
package signin;

import android.content.Intent;

import auth.parcel.ParcelableCreator;

/** The result of an activity started for a sign-in action. */
public final class ActionResult {
    /**
     * Parcels of this type are read through this creator.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator(4);

    public final int requestCode;
    public final int resultCode;
    public final Intent data;

    public ActionResult(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
