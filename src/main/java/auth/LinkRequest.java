/*
 * An immutable link request for one ID token, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** A link request for an ID token. */
public final class LinkRequest {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(17);

    public final String idToken;

    public LinkRequest(String idToken) {
        this.idToken = idToken;
    }
}
