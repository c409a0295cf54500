/*
 * Has no fields and no constructor of its own; only CREATOR is declared.
 */
package auth;

import auth.parcel.ParcelableCreator;

/** A response with no fields. */
public final class EmptyResponse {
    public static final ParcelableCreator CREATOR = new ParcelableCreator(27);
}
