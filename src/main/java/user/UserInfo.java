/*
 * Gathers a user's factor list, verify request, session server id, provider response, credential
 * and enrollment list, each stored as passed. Nothing here ties credential to
 * verifyRequest.credential, so they may be the same object or two different ones.
 */
package user;

import java.util.List;

import auth.EnrollmentInfo;
import auth.IdpResponse;
import auth.MultiFactorInfo;
import auth.parcel.ParcelableCreator;

/** A user with factors, verification, credential and enrollments. */
public final class UserInfo {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(12);

    public final List<MultiFactorInfo> multiFactorInfo;
    public final VerifyRequest verifyRequest;
    public final String sessionServerId;
    public final IdpResponse idpResponse;
    public final AuthCredential credential;
    public final List<EnrollmentInfo> enrollmentInfo;

    public UserInfo(List<MultiFactorInfo> multiFactorInfo, VerifyRequest verifyRequest, String sessionServerId, IdpResponse idpResponse, AuthCredential credential, List<EnrollmentInfo> enrollmentInfo) {
        this.multiFactorInfo = multiFactorInfo;
        this.verifyRequest = verifyRequest;
        this.sessionServerId = sessionServerId;
        this.idpResponse = idpResponse;
        this.credential = credential;
        this.enrollmentInfo = enrollmentInfo;
    }
}
