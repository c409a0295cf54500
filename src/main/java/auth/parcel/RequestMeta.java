/*
 * Request metadata made from a parcel through a FieldlessCreator; none of the object's fields is
 * kept.
 */
package auth.parcel;

import util.FieldlessCreator;

/** Request metadata: its object is read but no field is kept. */
public final class RequestMeta {
    public static final FieldlessCreator<RequestMeta> CREATOR = new FieldlessCreator<>(RequestMeta::new, RequestMeta[]::new);
}
