// Stand-in for the ad SDK's reply callback: takes a call's result and ignores it.
package com.startapp.sdk.internal;

import callbacks.ResultCallback;

public class ml implements ResultCallback {
    public final int kind;

    public ml(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object result) {
    }
}
