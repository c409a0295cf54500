/*
 * A token holder made from a parcel through a FieldlessCreator that keeps no fields.
 */
package connection;

import util.FieldlessCreator;

/** A token holder read from a parcel as one object; it keeps none of the object's fields. */
public class TokenHolder {
    public static final FieldlessCreator<TokenHolder> CREATOR = new FieldlessCreator<>(TokenHolder::new, TokenHolder[]::new);
}
