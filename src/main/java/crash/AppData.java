/*
 * The app's identity as crash reports carry it.
 */
package crash;

/** The app's identity as reports carry it. */
public class AppData {
    public final String identifier;

    public AppData(String identifier) {
        this.identifier = identifier;
    }
}
