// Stand-in for the ad SDK's ad info; no member is called.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
