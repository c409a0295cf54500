/*
 * An immutable response carrying one ID token, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** A response carrying an ID token. */
public final class TokenResponse {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(22);

    public final String idToken;

    public TokenResponse(String idToken) {
        this.idToken = idToken;
    }
}
