/*
 * An immutable record of one enrolled second factor, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** One enrolled second factor. */
public final class MultiFactorInfo {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(21);

    public final String enrollmentId;
    public final String factorId;
    public final long enrolledAt;
    public final String displayName;

    /**
     * Take care with the argument order: the two Strings at the front differ from the displayName
     * at the end, with the long value between them.
     */
    public MultiFactorInfo(String enrollmentId, String factorId, long enrolledAt, String displayName) {
        this.enrollmentId = enrollmentId;
        this.factorId = factorId;
        this.enrolledAt = enrolledAt;
        this.displayName = displayName;
    }
}
