// Stand-in for Google Play services: an OAuth scope.
package com.google.android.gms.common.api;

import app.parcel.TypedParcelCreator;

/**
 * Lacks Play services' equals, which compares scope URIs.
 */
public final class Scope {
    public static final TypedParcelCreator CREATOR = new TypedParcelCreator(21);

    public final int versionCode;
    public final String scopeUri;

    public Scope(int versionCode, String scopeUri) {
        this.versionCode = versionCode;
        this.scopeUri = scopeUri;
    }
}
