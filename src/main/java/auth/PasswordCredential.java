/*
 * An immutable email and password credential with its tokens, made from parcels through CREATOR.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** An email and password credential. */
public final class PasswordCredential {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(20);

    public final String email;
    public final String password;
    public final String token;
    public final String pendingToken;
    public final boolean forceUpdateEmail;

    /**
     * The four Strings come first and the boolean comes last, and the Strings are checked only by
     * their position.
     */
    public PasswordCredential(String email, String password, String token, String pendingToken, boolean forceUpdateEmail) {
        this.email = email;
        this.password = password;
        this.token = token;
        this.pendingToken = pendingToken;
        this.forceUpdateEmail = forceUpdateEmail;
    }
}
