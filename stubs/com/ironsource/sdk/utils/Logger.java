// Stand-in for the ad SDK's Logger: i(tag, msg) logs at info level.
package com.ironsource.sdk.utils;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
