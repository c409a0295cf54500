// Stand-in for Google Play services: the sign-in configuration (package name and options).
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.parcel.TypedParcelCreator;

public final class SignInConfiguration {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(11);

    public final String consumerPackageName;
    public final GoogleSignInOptions options;

    public SignInConfiguration(String consumerPackageName, GoogleSignInOptions options) {
        this.consumerPackageName = consumerPackageName;
        this.options = options;
    }
}
