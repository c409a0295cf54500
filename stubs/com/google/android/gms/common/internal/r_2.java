// Stand-in for Google Play services: an obfuscated telemetry record (nine values), a Parcelable
// that v_2 writes in its typed list.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import com.google.android.gms.common.internal.safeparcel.ParcelWriter;

public final class r_2 implements Parcelable {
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

    @Override
    public int describeContents() {
        return 0;
    }

    // One object holding the nine values in fields 1 to 9.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest).object(w -> w.writeInt(1, a).writeInt(2, b).writeInt(3, c)
                .writeLong(4, d).writeLong(5, e).writeString(6, f).writeString(7, g)
                .writeInt(8, h).writeInt(9, i));
    }
}
