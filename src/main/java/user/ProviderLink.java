/*
 * Groups an AuthCredential, a PhoneCredential and an IdpResponse, storing each as passed without
 * checking that any of them is present.
 */
package user;

import auth.IdpResponse;
import auth.parcel.ParcelableCreator;

/** A credential, phone credential and provider response; each may be null. */
public final class ProviderLink {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(16);

    public final AuthCredential credential;
    public final PhoneCredential phoneCredential;
    public final IdpResponse idpResponse;

    public ProviderLink(AuthCredential credential, PhoneCredential phoneCredential, IdpResponse idpResponse) {
        this.credential = credential;
        this.phoneCredential = phoneCredential;
        this.idpResponse = idpResponse;
    }
}
