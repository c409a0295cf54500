/*
 * Holds eight sign-in values, seven Strings and one boolean, exactly as the parcel creator
 * supplies them.
 */
package user;

import auth.parcel.ParcelableCreator;

/** Sign-in parameters, in the order the creator passes them. */
public final class SignInParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(9);

    public final String cancelUri;
    public final String continueUri;
    public final String language;
    public final String password;
    public final String email;
    public final String tenantId;
    public final boolean twoFactor;
    public final String token;

    /**
     * Six String parameters come before twoFactor and one comes after it. A reordered call
     * therefore compiles without error and silently mixes values such as password and email.
     */
    public SignInParams(String cancelUri, String continueUri, String language, String password, String email, String tenantId, boolean twoFactor, String token) {
        this.cancelUri = cancelUri;
        this.continueUri = continueUri;
        this.language = language;
        this.password = password;
        this.email = email;
        this.tenantId = tenantId;
        this.twoFactor = twoFactor;
        this.token = token;
    }
}
