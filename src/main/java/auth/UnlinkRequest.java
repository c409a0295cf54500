/*
 * An immutable unlink request naming a provider and an ID token, made from parcels through
 * CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** An unlink request: provider and ID token. */
public final class UnlinkRequest {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(18);

    public final String linkProvider;
    public final String idToken;

    /**
     * Both arguments are Strings, so the order provider then token must be kept.
     */
    public UnlinkRequest(String linkProvider, String idToken) {
        this.linkProvider = linkProvider;
        this.idToken = idToken;
    }
}
