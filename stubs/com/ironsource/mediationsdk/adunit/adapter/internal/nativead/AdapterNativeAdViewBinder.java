// Stand-in for the ad SDK's native-ad view binder; no member is called.
package com.ironsource.mediationsdk.adunit.adapter.internal.nativead;

public class AdapterNativeAdViewBinder {
}
