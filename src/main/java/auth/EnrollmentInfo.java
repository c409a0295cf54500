/*
 * Records one enrollment, keeping its id, display name, enrollment time and verification info, and
 * is made from parcels through CREATOR.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzaia;

import auth.parcel.ParcelableCreator;

/** One enrollment with its verification info. */
public final class EnrollmentInfo {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(23);

    public final String enrollmentId;
    public final String displayName;
    /**
     * This is a long time value; the class itself does no conversion or checking.
     */
    public final long enrolledAt;
    /**
     * The verification info is kept as given.
     */
    public final zzaia verificationInfo;

    public EnrollmentInfo(String enrollmentId, String displayName, long enrolledAt, zzaia verificationInfo) {
        this.enrollmentId = enrollmentId;
        this.displayName = displayName;
        this.enrolledAt = enrolledAt;
        this.verificationInfo = verificationInfo;
    }
}
