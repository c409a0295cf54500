/*
 * Gathers everything one sign-in exchange yields: the zzagw value, the sign-in parameters, a
 * pending token, the provider, factors, scopes, the session, a time window, the response, the
 * challenge and the OAuth credentials. Every field is stored as passed, and the lists are not
 * copied, so later changes the caller makes to them show up here.
 */
package user;

import com.google.android.gms.internal.firebase_auth_api.zzagw;
import java.util.List;

import auth.IdpResponse;
import auth.OAuthCredential;
import auth.parcel.ParcelableCreator;

/** A credential assembled from a sign-in exchange. linkingError is null when absent. */
public final class AuthCredential {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(10);

    public final zzagw verifyAssertionRequest;
    public final SignInParams signInParams;
    public final String pendingToken;
    public final String providerId;
    public final List<SignInParams> multiFactorInfo;
    public final List<String> scopes;
    public final String sessionId;
    /**
     * Boxed so that it can hold null as well as true or false.
     */
    public final Boolean linkingError;
    public final TimeWindow timeWindow;
    public final boolean lockedOutSignIn;
    public final IdpResponse response;
    public final ChallengeRequest challengeRequest;
    public final List<OAuthCredential> oAuthCredentials;

    /**
     * The constructor takes thirteen positional parameters, several of them the same type.
     * pendingToken, providerId and sessionId are all Strings, and multiFactorInfo and scopes are
     * both Lists, so a swapped argument compiles silently.
     */
    public AuthCredential(zzagw verifyAssertionRequest, SignInParams signInParams, String pendingToken, String providerId, List<SignInParams> multiFactorInfo, List<String> scopes, String sessionId, Boolean linkingError, TimeWindow timeWindow, boolean lockedOutSignIn, IdpResponse response, ChallengeRequest challengeRequest, List<OAuthCredential> oAuthCredentials) {
        this.verifyAssertionRequest = verifyAssertionRequest;
        this.signInParams = signInParams;
        this.pendingToken = pendingToken;
        this.providerId = providerId;
        this.multiFactorInfo = multiFactorInfo;
        this.scopes = scopes;
        this.sessionId = sessionId;
        this.linkingError = linkingError;
        this.timeWindow = timeWindow;
        this.lockedOutSignIn = lockedOutSignIn;
        this.response = response;
        this.challengeRequest = challengeRequest;
        this.oAuthCredentials = oAuthCredentials;
    }
}
