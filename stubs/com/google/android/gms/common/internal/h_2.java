// Stand-in for Google Play services: an obfuscated configuration, read as one object; no field is kept.
package com.google.android.gms.common.internal;

import util.FieldlessCreator;

public final class h_2 {
    public static final FieldlessCreator<h_2> CREATOR = new FieldlessCreator<>(h_2::new, h_2[]::new);
}
