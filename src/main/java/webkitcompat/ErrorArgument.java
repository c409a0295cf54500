/*
 * Holds an integer error code and a description string, both set once by the constructor.
 */
package webkitcompat;

/** A WebView resource error as sent to Dart: its code and description. */
public class ErrorArgument {
    public final int errorCode;
    public final String description;

    public ErrorArgument(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }
}
