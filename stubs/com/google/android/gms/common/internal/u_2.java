// Stand-in for Google Play services: an obfuscated telemetry configuration.
package com.google.android.gms.common.internal;

import app.parcel.TypedParcelCreator;

public final class u_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(27);

    public final int a;
    public final boolean b;
    public final boolean c;
    public final int d;
    public final int e;

    public u_2(int a, boolean b, boolean c, int d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
