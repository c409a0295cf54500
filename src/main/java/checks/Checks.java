/*
 * Static argument checks. Each returns its argument unchanged when it passes, so a check can wrap
 * an assignment, and throws otherwise.
 */
package checks;

/** Argument checks: each returns its value or throws. */
public final class Checks {
    private Checks() {}

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            // Throws NullPointerException with a fixed message and no argument name.
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    /**
     * A null or empty String fails with a fixed message. A String of only spaces is not empty, so
     * it passes.
     */
    public static String checkNotEmpty(String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    /** Throws IllegalArgumentException with the message when value is null or empty. */
    public static String checkNotEmpty(String message, String value) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }
}
