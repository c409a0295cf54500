/*
 * Holds one proxied HTTP response: a version code, a service status, a recovery PendingIntent, the
 * HTTP status code, the headers and the body. Every value is stored as passed, including the body
 * array.
 */
package transport;

import android.app.PendingIntent;
import android.os.Bundle;

import app.parcel.TypedParcelCreator;

/** A proxied HTTP response. */
public final class DataResponse {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(9);

    public final int versionCode;
    public final int serviceStatusCode;
    public final PendingIntent recoveryAction;
    public final int statusCode;
    public final Bundle headers;
    public final byte[] body;

    /**
     * serviceStatusCode and statusCode are both ints, so the constructor cannot catch a call that
     * swaps them.
     */
    public DataResponse(int versionCode, int serviceStatusCode, PendingIntent recoveryAction, int statusCode, Bundle headers, byte[] body) {
        this.versionCode = versionCode;
        this.serviceStatusCode = serviceStatusCode;
        this.recoveryAction = recoveryAction;
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }
}
