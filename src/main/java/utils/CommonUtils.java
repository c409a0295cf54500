/*
 * Provides a static helper that closes a Closeable which may be null, and logs any IOException
 * from closing instead of rethrowing it.
 */
package utils;

import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

public final class CommonUtils {
    private CommonUtils() {}

    /** Closes the closeable if there is one; a failure to close is logged with the message. */
    public static void closeOrLog(Closeable closeable, String message) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Log.e("CommonUtils", message, e);
        }
    }
}
