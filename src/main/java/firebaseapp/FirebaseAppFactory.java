/*
 * Process-wide registry of FirebaseApp instances in a static HashMap. Every shown access runs
 * under a lock on that map.
 */
package firebaseapp;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

/** The registry of initialized apps, one per name. */
public final class FirebaseAppFactory {
    private static final Map<String, FirebaseApp> apps = new HashMap<>();

    private FirebaseAppFactory() {}

    /**
     * Creates and registers the app named name. A name is initialized once: initializing a name
     * that is already registered throws IllegalStateException and leaves the first app in place.
     */
    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        synchronized (apps) {
            // The check and the put share one synchronized block. If they were split, two threads
            // could both pass the check, and the second put would replace the first app.
            if (apps.containsKey(name)) {
                throw new IllegalStateException("App named " + name + " already exists");
            }
            FirebaseApp app = new FirebaseApp(name, options, context);
            apps.put(name, app);
            return app;
        }
    }
}
