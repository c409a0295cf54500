// Stand-in for Google Play services: an obfuscated telemetry record (nine values).
package com.google.android.gms.common.internal;

import app.parcel.TypedParcelCreator;

public final class r_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(24);

    public final int a;
    public final int b;
    public final int c;
    public final long d;
    public final long e;
    public final String f;
    public final String g;
    public final int h;
    public final int i;

    public r_2(int a, int b, int c, long d, long e, String f, String g, int h, int i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
