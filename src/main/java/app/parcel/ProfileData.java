/*
 * An immutable signed-in profile made from parcels through CREATOR. The constructor takes nine
 * arguments by position, six of them Strings one after another, so swapping two of those compiles
 * without error and silently mixes up fields.
 */
package app.parcel;

import android.net.Uri;

import credential.CredentialData;

/** A signed-in profile: ids, names, picture, secrets and a credential. */
public final class ProfileData {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(6);

    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    /**
     * The picture is a Uri reference, not image data.
     */
    public final Uri profilePictureUri;
    public final String password;
    public final String idToken;
    public final String phoneNumber;
    /**
     * The credential object is kept as given and not copied.
     */
    public final CredentialData credential;

    public ProfileData(String id, String displayName, String givenName, String familyName, Uri profilePictureUri, String password, String idToken, String phoneNumber, CredentialData credential) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.idToken = idToken;
        this.phoneNumber = phoneNumber;
        this.credential = credential;
    }
}
