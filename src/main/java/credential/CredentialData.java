/*
 * Exposes a parcel CREATOR built from the implicit no-argument constructor and an array factory
 * for CredentialData[].
 */
package credential;

import util.FieldlessCreator;

/** A credential read from a parcel as one object; it keeps none of the object's fields. */
public final class CredentialData {
    public static final FieldlessCreator<CredentialData> CREATOR = new FieldlessCreator<>(CredentialData::new, CredentialData[]::new);
}
