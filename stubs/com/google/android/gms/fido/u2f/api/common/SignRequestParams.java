// Stand-in for Google Play services' FIDO U2F sign request: the fields ParcelableCreator decodes.
package com.google.android.gms.fido.u2f.api.common;

import android.net.Uri;
import java.util.List;

import auth.parcel.ParcelableCreator;
import auth.parcel.RequestMeta;
import auth.parcel.SignParams;

/**
 * Public fields here; Play services builds this with SignRequestParams.Builder and reads it
 * through getters such as getChallenge().
 */
public final class SignRequestParams {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(3);

    public final Integer requestId;
    public final Double timeoutSeconds;
    public final Uri appId;
    public final byte[] challenge;
    public final List<SignParams> registeredKeys;
    public final RequestMeta requestMeta;
    public final String token;

    public SignRequestParams(Integer requestId, Double timeoutSeconds, Uri appId, byte[] challenge, List<SignParams> registeredKeys, RequestMeta requestMeta, String token) {
        this.requestId = requestId;
        this.timeoutSeconds = timeoutSeconds;
        this.appId = appId;
        this.challenge = challenge;
        this.registeredKeys = registeredKeys;
        this.requestMeta = requestMeta;
        this.token = token;
    }
}
