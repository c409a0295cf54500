// Stand-in for Google Play services' telemetry data: an API version and the logged method
// invocations (r_2 records), a Parcelable that zac writes into a parcel.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.TypedParcelCreator;
import com.google.android.gms.common.internal.safeparcel.ParcelWriter;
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

    // One object: field 1 the version, field 2 the records as a typed list (left out when null).
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest).object(w -> {
            w.writeInt(1, apiVersion);
            if (invocations != null) {
                w.writeTypedList(2, invocations);
            }
        });
    }
}
