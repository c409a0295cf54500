package connection;

import android.os.Parcel;
import android.os.Parcelable;

import util.Preconditions;

/** A capability read from a parcel as one object; it keeps none of the object's fields. */
public final class Capability {
    public static final Parcelable.Creator<Capability> CREATOR = new Parcelable.Creator<Capability>() {
        @Override
        public Capability createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.validateObjectHeader(parcel));
            return new Capability();
        }

        @Override
        public Capability[] newArray(int size) {
            return new Capability[size];
        }
    };
}
