/*
 * Holds a registered app's name, options and context. The constructor is package-private, so only
 * code in firebaseapp, such as FirebaseAppFactory.initializeApp, can create one.
 */
package firebaseapp;

import android.content.Context;

/** An initialized app: its name, options and application context. */
public final class FirebaseApp {
    public final String name;
    public final FirebaseOptions options;
    public final Context applicationContext;

    FirebaseApp(String name, FirebaseOptions options, Context applicationContext) {
        this.name = name;
        this.options = options;
        this.applicationContext = applicationContext;
    }
}
