// Stand-in for the ad SDK's native-ad data (title, body, ...); no member is called.
package com.ironsource.mediationsdk.ads.nativead;

public class AdapterNativeAdData {
}
