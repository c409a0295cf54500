/*
 * An immutable pair of an app name and its FirebaseOptionsMessage, returned together as one value.
 */
package firebasecore;

/** What initializing an app gives back to Dart: the app's name and its options. */
public final class AppInitResult {
    public final String name;
    public final FirebaseOptionsMessage options;

    public AppInitResult(String name, FirebaseOptionsMessage options) {
        this.name = name;
        this.options = options;
    }
}
