// Stand-in for the ad SDK's error reporter: d() is the shared reporter, a(e) reports e.
package com.ironsource;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class o9_2 {
    private static final o9_2 INSTANCE = new o9_2();
    public final List<Throwable> reported = new ArrayList<>();

    public static o9_2 d() {
        return INSTANCE;
    }

    public synchronized void a(Throwable e) {
        reported.add(e);
        Log.e("o9_2", "reported", e);
    }
}
