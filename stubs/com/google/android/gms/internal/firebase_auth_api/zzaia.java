// Stand-in for the Firebase Auth API's internal zzaia: a nested parcel object read whole, no field kept.
package com.google.android.gms.internal.firebase_auth_api;

import util.FieldlessCreator;

public final class zzaia {
    public static final FieldlessCreator<zzaia> CREATOR = new FieldlessCreator<>(zzaia::new, zzaia[]::new);
}
