/*
 * Reads a parcel object whose fields are not needed. It validates the object header, skips to the
 * object's end and returns a fresh instance from the factory.
 */
package util;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.function.IntFunction;
import java.util.function.Supplier;

/** Creator of a type whose parcel object is read whole and none of whose fields are kept. */
public final class FieldlessCreator<T> implements Parcelable.Creator<T> {
    private final Supplier<T> factory;
    private final IntFunction<T[]> arrays;

    public FieldlessCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        this.factory = factory;
        this.arrays = arrays;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        // Jumping to the end keeps the parcel aligned for whatever is read next. A header whose
        // size is invalid throws ParseException before the factory runs.
        parcel.setDataPosition(Preconditions.validateObjectHeader(parcel));
        return factory.get();
    }

    @Override
    public T[] newArray(int size) {
        return arrays.apply(size);
    }
}
