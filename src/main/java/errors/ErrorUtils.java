/*
 * Static helper that builds ResultError values from three strings; the private constructor keeps
 * it from being instantiated.
 */
package errors;

import results.ResultError;

public final class ErrorUtils {
    private ErrorUtils() {}

    /** Note the argument order: details first, then code and message. */
    public static ResultError failure(String details, String code, String message) {
        return new ResultError(code, message, details);
    }
}
