// Stand-in for an obfuscated ad SDK class: b() logs what it was handed.
package com.ironsource;

import android.content.Context;
import android.util.Log;

public class xr {
    public static void b(Context context, qr q, rr r, Context other) {
        Log.i("xr", "b: " + context + ", " + q + ", " + r + ", " + other);
    }
}
