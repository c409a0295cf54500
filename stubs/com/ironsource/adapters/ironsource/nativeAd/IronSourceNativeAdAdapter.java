// Stand-in for the ad SDK's native-ad adapter: a() logs what it was handed.
package com.ironsource.adapters.ironsource.nativeAd;

import android.util.Log;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import org.json.JSONObject;

public class IronSourceNativeAdAdapter {
    public static void a(IronSourceNativeAdAdapter adapter, JSONObject config, NativeAdSmashListener listener,
            String serverData) {
        Log.i("IronSourceNativeAdAdapter", "a: " + adapter + ", " + config + ", " + listener + ", " + serverData);
    }
}
