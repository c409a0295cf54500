/*
 * An immutable email or phone credential made from parcels through CREATOR. All four strings are
 * passed by position, so their order must match the constructor's.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** An email or phone credential; kinds outside 0 to 28 decode as this. */
public final class EmailCredential {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(29);

    public final String provider;
    public final String secret;
    public final String token;
    public final String sessionInfo;
    /**
     * This flag tells which of the two kinds the credential is; nothing else marks it.
     */
    public final boolean isPhone;

    public EmailCredential(String provider, String secret, String token, String sessionInfo, boolean isPhone) {
        this.provider = provider;
        this.secret = secret;
        this.token = token;
        this.sessionInfo = sessionInfo;
        this.isPhone = isPhone;
    }
}
