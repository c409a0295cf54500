/*
 * A marker type made from a parcel through a FieldlessCreator that keeps none of the object's
 * fields.
 */
package auth.parcel;

import util.FieldlessCreator;

/** Extra sign information: its object is read but no field is kept. */
public final class ExtraInfo {
    public static final FieldlessCreator<ExtraInfo> CREATOR = new FieldlessCreator<>(ExtraInfo::new, ExtraInfo[]::new);
}
