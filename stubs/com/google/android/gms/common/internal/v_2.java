// Stand-in for Google Play services' telemetry data: an API version and the logged method
// invocations (r_2 records), a Parcelable that zac writes into a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import java.util.List;

public class v_2 implements Parcelable {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(23);

    public final int apiVersion;
    public final List<r_2> invocations;

    public v_2(int apiVersion, List<r_2> invocations) {
        this.apiVersion = apiVersion;
        this.invocations = invocations;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Writes the version, the record count, then each record's nine values in order.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(apiVersion);
        dest.writeInt(invocations == null ? -1 : invocations.size());
        if (invocations == null) {
            return;
        }
        for (r_2 r : invocations) {
            dest.writeInt(r.a);
            dest.writeInt(r.b);
            dest.writeInt(r.c);
            dest.writeLong(r.d);
            dest.writeLong(r.e);
            dest.writeString(r.f);
            dest.writeString(r.g);
            dest.writeInt(r.h);
            dest.writeInt(r.i);
        }
    }
}
