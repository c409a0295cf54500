/*
 * Pairs a status code with a c0_2 value, both stored as passed; parcels of this type are read
 * through CREATOR.
 */
package signin;

import com.google.android.gms.common.internal.c0_2;

import auth.parcel.ParcelableCreator;

/** A status code with its status details. */
public final class StatusResult {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(6);

    public final int statusCode;
    public final c0_2 statusInfo;

    public StatusResult(int statusCode, c0_2 statusInfo) {
        this.statusCode = statusCode;
        this.statusInfo = statusInfo;
    }
}
