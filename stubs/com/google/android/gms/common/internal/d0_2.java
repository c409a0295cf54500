// Stand-in for Google Play services: an obfuscated account response.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import app.parcel.TypedParcelCreator;
import connection.TokenHolder;

public final class d0_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(26);

    public final int a;
    public final IBinder b;
    public final TokenHolder c;
    public final boolean d;
    public final boolean e;

    public d0_2(int a, IBinder b, TokenHolder c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
