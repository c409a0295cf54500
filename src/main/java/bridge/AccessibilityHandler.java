/*
 * Keeps the bridge object that incoming accessibility messages act on.
 */
package bridge;

/** Holds the accessibility bridge that channel messages act on. */
public class AccessibilityHandler {
    public final io.flutter.view.i_2 bridge;

    public AccessibilityHandler(io.flutter.view.i_2 bridge) {
        this.bridge = bridge;
    }
}
