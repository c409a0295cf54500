/*
 * Holds a phone verification session string, the code entered for it and the instant-approval
 * flag, all stored as passed.
 */
package user;

import auth.parcel.ParcelableCreator;

/** A phone verification session and code. */
public final class PhoneCredential {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(15);

    public final String sessionInfo;
    public final String code;
    public final boolean instantApprove;

    public PhoneCredential(String sessionInfo, String code, boolean instantApprove) {
        this.sessionInfo = sessionInfo;
        this.code = code;
        this.instantApprove = instantApprove;
    }
}
