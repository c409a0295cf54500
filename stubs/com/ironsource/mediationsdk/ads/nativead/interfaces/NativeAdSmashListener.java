// Stand-in for the ad SDK's native-ad load listener; no member is called.
package com.ironsource.mediationsdk.ads.nativead.interfaces;

public interface NativeAdSmashListener {
}
