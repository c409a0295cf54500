// Stand-in for Google Play services: an obfuscated configuration, read as one object; no field is kept.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

import util.Preconditions;

public final class h_2 {
    public static final Parcelable.Creator<h_2> CREATOR = new Parcelable.Creator<h_2>() {
        @Override
        public h_2 createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.validateObjectHeader(parcel));
            return new h_2();
        }

        @Override
        public h_2[] newArray(int size) {
            return new h_2[size];
        }
    };
}
