// Stand-in for the Firebase Auth API's internal zzagw: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.Preconditions;

public final class zzagw {
    public static final Parcelable.Creator<zzagw> CREATOR = new Parcelable.Creator<zzagw>() {
        @Override
        public zzagw createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.readHeader(parcel));
            return new zzagw();
        }

        @Override
        public zzagw[] newArray(int size) {
            return new zzagw[size];
        }
    };
}
