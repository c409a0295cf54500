// Stand-in for the Firebase Auth API's internal zzagw: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import util.FieldlessCreator;

public final class zzagw {
    public static final FieldlessCreator<zzagw> CREATOR = new FieldlessCreator<>(zzagw::new, zzagw[]::new);
}
