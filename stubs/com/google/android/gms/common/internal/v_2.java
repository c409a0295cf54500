// Stand-in for Google Play services' telemetry data (an API version and the logged method
// invocations, here as strings), a Parcelable that zac writes into a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class v_2 implements Parcelable {
    public final int apiVersion;
    public final List<String> invocations;

    public v_2(int apiVersion, List<String> invocations) {
        this.apiVersion = apiVersion;
        this.invocations = invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(apiVersion);
        dest.writeStringList(invocations);
    }
}
