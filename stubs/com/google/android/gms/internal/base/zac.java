// Stand-in for Google Play services' parcel helper: zac(parcel, data) writes 1 and the data, or 0
// when there is none.
package com.google.android.gms.internal.base;

import android.os.Parcel;
import android.os.Parcelable;

public final class zac {
    private zac() {}

    public static void zac(Parcel parcel, Parcelable data) {
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
        }
    }
}
