// Stand-in for Google Play services: an obfuscated account request.
package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import app.parcel.TypedParcelCreator;

public final class c0_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(25);

    public final int a;
    public final Account b;
    public final int c;
    public final GoogleSignInAccount d;

    public c0_2(int a, Account b, int c, GoogleSignInAccount d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
