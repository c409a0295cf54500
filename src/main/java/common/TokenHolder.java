/*
 * A subclass whose CREATOR makes this type rather than the parent type.
 */
package common;

import util.FieldlessCreator;

/** connection.TokenHolder under the name the auth parcels use; its CREATOR makes this type. */
public class TokenHolder extends connection.TokenHolder {
    public static final FieldlessCreator<TokenHolder> CREATOR = new FieldlessCreator<>(TokenHolder::new, TokenHolder[]::new);
}
