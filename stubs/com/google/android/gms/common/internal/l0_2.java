// Stand-in for Google Play services: an obfuscated one-int value.
package com.google.android.gms.common.internal;

import app.parcel.TypedParcelCreator;

public final class l0_2 {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(28);

    public final int a;

    public l0_2(int a) {
        this.a = a;
    }
}
