// Stand-in for the Firebase Auth API's internal zzaic: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import util.FieldlessCreator;

public final class zzaic {
    public static final FieldlessCreator<zzaic> CREATOR = new FieldlessCreator<>(zzaic::new, zzaic[]::new);
}
