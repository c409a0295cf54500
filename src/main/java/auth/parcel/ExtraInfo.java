package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.Preconditions;

/** Extra sign information: its object is read but no field is kept. */
public final class ExtraInfo {
    public static final Parcelable.Creator<ExtraInfo> CREATOR = new Parcelable.Creator<ExtraInfo>() {
        @Override
        public ExtraInfo createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.readHeader(parcel));
            return new ExtraInfo();
        }

        @Override
        public ExtraInfo[] newArray(int size) {
            return new ExtraInfo[size];
        }
    };
}
