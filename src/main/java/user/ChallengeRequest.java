/*
 * Pairs the multi-factor infos with the enrollment infos that a challenge concerns. Both lists are
 * stored as passed, and instances are read from parcels through CREATOR.
 */
package user;

import java.util.List;

import auth.EnrollmentInfo;
import auth.MultiFactorInfo;
import auth.parcel.ParcelableCreator;

/** The factors and enrollments a challenge is about. */
public final class ChallengeRequest {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(14);

    public final List<MultiFactorInfo> multiFactorInfo;
    public final List<EnrollmentInfo> enrollmentInfo;

    public ChallengeRequest(List<MultiFactorInfo> multiFactorInfo, List<EnrollmentInfo> enrollmentInfo) {
        this.multiFactorInfo = multiFactorInfo;
        this.enrollmentInfo = enrollmentInfo;
    }
}
