// Stand-in for Google Play services: an obfuscated connection info.
package com.google.android.gms.common.internal;

import android.os.Bundle;

import app.parcel.TypedParcelCreator;
import connection.Capability;

public final class q0_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(29); // any kind past 28 is the default

    public final Bundle a;
    public final Capability[] b;
    public final int c;
    public final h_2 d;

    public q0_2(Bundle a, Capability[] b, int c, h_2 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
