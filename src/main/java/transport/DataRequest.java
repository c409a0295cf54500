/*
 * Holds one HTTP request to be proxied: a version code, the target url, a method code, a timeout,
 * the body bytes and the headers. Every field is stored as passed, so the body array is shared
 * with the caller.
 */
package transport;

import android.os.Bundle;

import app.parcel.TypedParcelCreator;

/** A proxied HTTP request. */
public final class DataRequest {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(8);

    public final int versionCode;
    public final String url;
    public final int httpMethod;
    public final long timeoutMillis;
    public final byte[] body;
    public final Bundle headers;

    public DataRequest(int versionCode, String url, int httpMethod, long timeoutMillis, byte[] body, Bundle headers) {
        this.versionCode = versionCode;
        this.url = url;
        this.httpMethod = httpMethod;
        this.timeoutMillis = timeoutMillis;
        this.body = body;
        this.headers = headers;
    }
}
