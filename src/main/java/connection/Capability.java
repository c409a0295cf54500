/*
 * A capability made from a parcel through a FieldlessCreator; it keeps no fields.
 */
package connection;

import util.FieldlessCreator;

/** A capability read from a parcel as one object; it keeps none of the object's fields. */
public final class Capability {
    public static final FieldlessCreator<Capability> CREATOR = new FieldlessCreator<>(Capability::new, Capability[]::new);
}
