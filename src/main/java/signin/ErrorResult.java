/*
 * Pairs an error message with the list of missing permissions. The list is stored as passed, so
 * later changes the caller makes to it show through here.
 */
package signin;

import java.util.List;

import auth.parcel.ParcelableCreator;

/** A sign-in error: message and the permissions that were missing. */
public final class ErrorResult {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(5);

    public final String message;
    public final List<String> missingPermissions;

    public ErrorResult(String message, List<String> missingPermissions) {
        this.message = message;
        this.missingPermissions = missingPermissions;
    }
}
