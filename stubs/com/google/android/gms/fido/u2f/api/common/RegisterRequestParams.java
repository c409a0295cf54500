// Stand-in for Google Play services' FIDO U2F register request: the fields ParcelableCreator decodes.
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import java.util.List;

import auth.parcel.ParcelableCreator;
import auth.parcel.RegisterParams;
import auth.parcel.RequestMeta;
import auth.parcel.SignParams;

/**
 * Public fields here; Play services builds this with RegisterRequestParams.Builder and reads it
 * through getters such as getRequestId().
 */
public final class RegisterRequestParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(1);

    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final List<RegisterParams> registerRequests;
    public final List<SignParams> registeredKeys;
    public final RequestMeta requestMeta;
    public final String token;

    public RegisterRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, List<RegisterParams> registerRequests, List<SignParams> registeredKeys, RequestMeta requestMeta, String token) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.registerRequests = registerRequests;
        this.registeredKeys = registeredKeys;
        this.requestMeta = requestMeta;
        this.token = token;
    }
}
