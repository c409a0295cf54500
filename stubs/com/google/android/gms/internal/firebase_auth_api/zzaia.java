// Stand-in for the Firebase Auth API's internal zzaia: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.Preconditions;

public final class zzaia {
    public static final Parcelable.Creator<zzaia> CREATOR = new Parcelable.Creator<zzaia>() {
        @Override
        public zzaia createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.readHeader(parcel));
            return new zzaia();
        }

        @Override
        public zzaia[] newArray(int size) {
            return new zzaia[size];
        }
    };
}
