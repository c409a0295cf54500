package credential;

import android.os.Parcel;
import android.os.Parcelable;

import util.Preconditions;

/** A credential read from a parcel as one object; it keeps none of the object's fields. */
public final class CredentialData {
    public static final Parcelable.Creator<CredentialData> CREATOR = new Parcelable.Creator<CredentialData>() {
        @Override
        public CredentialData createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.validateObjectHeader(parcel));
            return new CredentialData();
        }

        @Override
        public CredentialData[] newArray(int size) {
            return new CredentialData[size];
        }
    };
}
