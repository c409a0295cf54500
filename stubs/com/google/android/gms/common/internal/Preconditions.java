// Stand-in for the one class of play-services-basement that play-services-tasks calls: its
// argument and thread checks. The rest of basement is not on the class path.
package com.google.android.gms.common.internal;

import android.os.Looper;

/**
 * Matches the Play services checks except checkNotGoogleApiHandlerThread, whose empty body never
 * throws, while Play services throws IllegalStateException on its handler thread.
 */
public final class Preconditions {
    private Preconditions() {}

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    public static void checkNotMainThread() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }

    // There is no Google API handler thread in this app, so there is nothing to refuse.
    public static void checkNotGoogleApiHandlerThread() {}
}
