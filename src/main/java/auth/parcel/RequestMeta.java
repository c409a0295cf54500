package auth.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import parcelutil.Preconditions;

/** Request metadata: its object is read but no field is kept. */
public final class RequestMeta {
    public static final Parcelable.Creator<RequestMeta> CREATOR = new Parcelable.Creator<RequestMeta>() {
        @Override
        public RequestMeta createFromParcel(Parcel parcel) {
            parcel.setDataPosition(Preconditions.readHeader(parcel));
            return new RequestMeta();
        }

        @Override
        public RequestMeta[] newArray(int size) {
            return new RequestMeta[size];
        }
    };
}
