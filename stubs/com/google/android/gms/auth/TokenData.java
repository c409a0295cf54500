// Stand-in for Google Play services: an auth token and its metadata.
package com.google.android.gms.auth;

import java.util.List;

import app.parcel.TypedParcelCreator;

public final class TokenData {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(18);

    public final int versionCode;
    public final String token;
    public final Long expirationTimeSecs;
    public final boolean isCached;
    public final boolean isSnowballed;
    public final List<String> grantedScopes;
    public final String scopeData;

    public TokenData(int versionCode, String token, Long expirationTimeSecs, boolean isCached, boolean isSnowballed, List<String> grantedScopes, String scopeData) {
        this.versionCode = versionCode;
        this.token = token;
        this.expirationTimeSecs = expirationTimeSecs;
        this.isCached = isCached;
        this.isSnowballed = isSnowballed;
        this.grantedScopes = grantedScopes;
        this.scopeData = scopeData;
    }
}
