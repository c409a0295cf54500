// Stand-in for Google Play services: the sign-in account wrapper.
package com.google.android.gms.auth.api.signin;

import app.parcel.TypedParcelCreator;

/**
 * Public fields here; Play services offers getGoogleSignInAccount() instead.
 */
public final class SignInAccount {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(14);

    public final String email;
    public final GoogleSignInAccount googleSignInAccount;
    public final String userId;

    public SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.email = email;
        this.googleSignInAccount = googleSignInAccount;
        this.userId = userId;
    }
}
