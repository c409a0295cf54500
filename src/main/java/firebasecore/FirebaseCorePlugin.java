/*
 * Each plugin instance holds its own application context, while customAuthDomains is static and
 * shared by all instances.
 */
package firebasecore;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The core plugin: its application context and the auth domain recorded for each app name. */
public final class FirebaseCorePlugin {
    /**
     * A ConcurrentHashMap needs no lock for concurrent access, but a null key or value throws
     * NullPointerException.
     */
    public static final Map<String, String> customAuthDomains = new ConcurrentHashMap<>();

    public final Context applicationContext;

    public FirebaseCorePlugin(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
