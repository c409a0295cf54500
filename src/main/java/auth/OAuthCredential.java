/*
 * An immutable OAuth credential of three strings, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** An OAuth authorization code, secret and session. */
public final class OAuthCredential {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(19);

    public final String rawAuthorizationCode;
    public final String rawSecret;
    public final String sessionId;

    /**
     * All three arguments are Strings taken by position, so swapping two of them compiles without
     * error.
     */
    public OAuthCredential(String rawAuthorizationCode, String rawSecret, String sessionId) {
        this.rawAuthorizationCode = rawAuthorizationCode;
        this.rawSecret = rawSecret;
        this.sessionId = sessionId;
    }
}
