// Stand-in for the Firebase Auth API's internal zzaic: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.Preconditions;

public final class zzaic {
    public static final Parcelable.Creator<zzaic> CREATOR = new Parcelable.Creator<zzaic>() {
        @Override
        public zzaic createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.readHeader(parcel));
            return new zzaic();
        }

        @Override
        public zzaic[] newArray(int size) {
            return new zzaic[size];
        }
    };
}
