package connection;

import android.os.Parcel;
import android.os.Parcelable;

import util.Preconditions;

/** A token holder read from a parcel as one object; it keeps none of the object's fields. */
public class TokenHolder {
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

    /** Reads the holder's object and moves past its end. */
    protected TokenHolder(Parcel parcel) {
        parcel.setDataPosition(Preconditions.validateObjectHeader(parcel));
    }
}
