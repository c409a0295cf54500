/*
 * An immutable user profile made from parcels through CREATOR. The constructor takes eleven
 * arguments by position: eight Strings, two booleans and one int, interleaved.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** A user profile, in field order 1 to 11. */
public final class UserProfile {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(26);

    public final String kind;
    public final String localId;
    public final String displayName;
    public final String file;
    public final boolean isEmailVerified;
    public final String emailAddress;
    public final boolean providerData;
    public final String providerId;
    public final int rawUserInfo;
    public final String screenName;
    public final String phoneNumber;

    /**
     * Because adjacent Strings such as kind, localId, displayName and file share a type, swapping
     * them compiles and silently fills the wrong fields; the booleans sit at positions 5 and 7.
     */
    public UserProfile(String kind, String localId, String displayName, String file, boolean isEmailVerified, String emailAddress, boolean providerData, String providerId, int rawUserInfo, String screenName, String phoneNumber) {
        this.kind = kind;
        this.localId = localId;
        this.displayName = displayName;
        this.file = file;
        this.isEmailVerified = isEmailVerified;
        this.emailAddress = emailAddress;
        this.providerData = providerData;
        this.providerId = providerId;
        this.rawUserInfo = rawUserInfo;
        this.screenName = screenName;
        this.phoneNumber = phoneNumber;
    }
}
