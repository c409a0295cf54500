// Stand-in for the ad SDK's native ad: f() logs what it was handed.
package com.ironsource.mediationsdk.ads.nativead;

import android.util.Log;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public class LevelPlayNativeAd {
    public static void f(LevelPlayNativeAd ad, AdapterNativeAdData data, AdapterNativeAdViewBinder binder,
            AdInfo info) {
        Log.i("LevelPlayNativeAd", "f: " + ad + ", " + data + ", " + binder + ", " + info);
    }
}
