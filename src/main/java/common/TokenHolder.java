package common;

import android.os.Parcel;
import android.os.Parcelable;

/** connection.TokenHolder under the name the auth parcels use; its CREATOR makes this type. */
public class TokenHolder extends connection.TokenHolder {
    public static final Parcelable.Creator<TokenHolder> CREATOR = new Parcelable.Creator<TokenHolder>() {
        @Override
        public TokenHolder createFromParcel(Parcel parcel) {
            return new TokenHolder(parcel);
        }

        @Override
        public TokenHolder[] newArray(int size) {
            return new TokenHolder[size];
        }
    };

    TokenHolder(Parcel parcel) {
        super(parcel);
    }
}
