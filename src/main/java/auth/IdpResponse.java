/*
 * An immutable response from an identity provider, made from parcels through CREATOR. The
 * constructor takes seven arguments by position, six of them Strings with one other object among
 * them, so a swapped pair of Strings compiles without error and lands in the wrong fields.
 */
package auth;

import com.google.android.gms.internal.firebase_auth_api.zzaic;

import auth.parcel.ParcelableCreator;

/** An identity provider response. */
public final class IdpResponse {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(28);

    public final String providerId;
    public final String idpAccessToken;
    public final String idpSecret;
    /**
     * This is the only field that is not a String; it is kept as given.
     */
    public final zzaic voiceVerificationResponse;
    public final String emailAddress;
    /**
     * The error message sits next to the other fields, so a response can carry data and an error
     * at the same time; nothing here checks which one applies.
     */
    public final String errorMessage;
    public final String rawUserInfo;

    public IdpResponse(String providerId, String idpAccessToken, String idpSecret, zzaic voiceVerificationResponse, String emailAddress, String errorMessage, String rawUserInfo) {
        this.providerId = providerId;
        this.idpAccessToken = idpAccessToken;
        this.idpSecret = idpSecret;
        this.voiceVerificationResponse = voiceVerificationResponse;
        this.emailAddress = emailAddress;
        this.errorMessage = errorMessage;
        this.rawUserInfo = rawUserInfo;
    }
}
