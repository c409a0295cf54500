// Stand-in for the ad SDK's IronLog: verbose(msg) logs at verbose level under the log's name.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public enum IronLog {
    INTERNAL;

    public void verbose(String msg) {
        Log.v(name(), msg);
    }
}
