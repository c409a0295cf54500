/*
 * An immutable out-of-band code request with a phone number and two flags, made from parcels
 * through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** An out-of-band code request with its phone number and flags. */
public final class RecaptchaParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(25);

    public final String oobCode;
    public final String phoneNumber;
    public final boolean notForInstantApps;
    public final boolean canHandleCode;

    /**
     * The two booleans come after the two Strings, and the order inside each pair decides which
     * field gets which value.
     */
    public RecaptchaParams(String oobCode, String phoneNumber, boolean notForInstantApps, boolean canHandleCode) {
        this.oobCode = oobCode;
        this.phoneNumber = phoneNumber;
        this.notForInstantApps = notForInstantApps;
        this.canHandleCode = canHandleCode;
    }
}
