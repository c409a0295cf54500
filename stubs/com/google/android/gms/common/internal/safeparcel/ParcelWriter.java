// Stand-in for Google Play services' parcel writer: writes the field-tagged format that
// util.Preconditions reads. The telemetry stand-ins (v_2, r_2) and the parcel tests write with it.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Writer of the field-tagged parcel format: a header int holds the field number in its
 * low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in the next int.
 */
public final class ParcelWriter {
    /** Writes one nested value (an object, a list element) at the writer's position. */
    public interface Body {
        void write(ParcelWriter w);
    }

    public final Parcel parcel;

    public ParcelWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    /** A header with the size in its high 16 bits. */
    public ParcelWriter header(int id, int size) {
        parcel.writeInt((size << 16) | id);
        return this;
    }

    /** Starts a field or object whose size follows as an int; returns its payload start for end(). */
    public int begin(int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public ParcelWriter end(int start) {
        int position = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(position - start);
        parcel.setDataPosition(position);
        return this;
    }

    /** A whole object: header 0x4F45, the body's fields, its size patched in. */
    public ParcelWriter object(Body body) {
        int start = begin(0x4F45);
        body.write(this);
        return end(start);
    }

    public ParcelWriter writeInt(int id, int value) {
        header(id, 4).parcel.writeInt(value);
        return this;
    }

    public ParcelWriter writeBoolean(int id, boolean value) {
        return writeInt(id, value ? 1 : 0);
    }

    public ParcelWriter writeLong(int id, long value) {
        header(id, 8).parcel.writeLong(value);
        return this;
    }

    public ParcelWriter writeDouble(int id, double value) {
        header(id, 8).parcel.writeDouble(value);
        return this;
    }

    public ParcelWriter writeString(int id, String value) {
        int start = begin(id);
        // A null string is still written as a field here, holding Parcel's -1 length, whereas Play
        // services' SafeParcelWriter can leave the field out.
        parcel.writeString(value);
        return end(start);
    }

    public ParcelWriter writeBytes(int id, byte[] value) {
        int start = begin(id);
        parcel.writeByteArray(value);
        return end(start);
    }

    public ParcelWriter writeBundle(int id, Bundle value) {
        int start = begin(id);
        parcel.writeBundle(value);
        return end(start);
    }

    public ParcelWriter writeStringList(int id, List<String> value) {
        int start = begin(id);
        parcel.writeStringList(value);
        return end(start);
    }

    public ParcelWriter writeParcelable(int id, Parcelable value) {
        int start = begin(id);
        // A null value throws NullPointerException here, where SafeParcelWriter omits the field or
        // writes it empty.
        value.writeToParcel(parcel, 0);
        return end(start);
    }

    /** A field holding one nested object. */
    public ParcelWriter writeObject(int id, Body body) {
        int start = begin(id);
        object(body);
        return end(start);
    }

    /** A field holding a typed list or array of nested objects, as Parcel.writeTypedList lays it out. */
    public ParcelWriter writeTypedList(int id, Body... elements) {
        int start = begin(id);
        parcel.writeInt(elements.length);
        for (Body element : elements) {
            parcel.writeInt(1);
            object(element);
        }
        return end(start);
    }

    /** A field holding a typed list of Parcelables, as Parcel.writeTypedList lays it out. */
    public ParcelWriter writeTypedList(int id, List<? extends Parcelable> elements) {
        int start = begin(id);
        parcel.writeTypedList(elements);
        return end(start);
    }

    /** The parcel, rewound for reading. */
    public Parcel done() {
        parcel.setDataPosition(0);
        return parcel;
    }
}
