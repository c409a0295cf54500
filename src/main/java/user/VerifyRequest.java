/*
 * Holds a verification code and a pending token together with their factor list, enrollment list
 * and credential, all stored as passed. The two String parameters come first, so swapping
 * verificationCode and pendingToken compiles silently.
 */
package user;

import java.util.List;

import auth.EnrollmentInfo;
import auth.MultiFactorInfo;
import auth.parcel.ParcelableCreator;

/** A verification code with its final factors, enrollments and credential. */
public final class VerifyRequest {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(13);

    public final String verificationCode;
    public final String pendingToken;
    public final List<MultiFactorInfo> multiFactorInfo;
    public final List<EnrollmentInfo> enrollmentInfo;
    public final AuthCredential credential;

    public VerifyRequest(String verificationCode, String pendingToken, List<MultiFactorInfo> multiFactorInfo, List<EnrollmentInfo> enrollmentInfo, AuthCredential credential) {
        this.verificationCode = verificationCode;
        this.pendingToken = pendingToken;
        this.multiFactorInfo = multiFactorInfo;
        this.enrollmentInfo = enrollmentInfo;
        this.credential = credential;
    }
}
