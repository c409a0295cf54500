/*
 * A static facade that forwards each call unchanged to util.Preconditions. Some names change, such
 * as readString to createString and readIntField to readInt, and validateObjectHeader takes its
 * arguments in a different order. Reading an object follows a fixed sequence: readHeader gives the
 * end position, then each field is read or skipped by its header, and validateObjectHeader(end,
 * parcel) confirms that reading stopped at end.
 */
package parcelutil;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The names ParcelableCreator reads the field-tagged parcel format by; each one is the matching
 * reader of {@link util.Preconditions}.
 */
public final class Preconditions {
    private Preconditions() {}

    /** Reads an object header and returns the position where its fields end. */
    public static int readHeader(Parcel parcel) {
        // Note the crossed names. This readHeader calls util's validateObjectHeader, and this
        // validateObjectHeader calls ensureAtEnd, so keep the pairing when editing either one.
        return util.Preconditions.validateObjectHeader(parcel);
    }

    /** Checks that reading an object stopped exactly at its end. */
    public static void validateObjectHeader(int end, Parcel parcel) {
        util.Preconditions.ensureAtEnd(end, parcel);
    }

    /**
     * Moves past a field whose header the reader does not handle, so reading can go on with the
     * next field.
     */
    public static void skipUnknownField(int header, Parcel parcel) {
        util.Preconditions.skipUnknownField(header, parcel);
    }

    /**
     * The size this returns is what enforceSize then checks against the width of the value about
     * to be read.
     */
    public static int readSize(int header, Parcel parcel) {
        return util.Preconditions.readSize(header, parcel);
    }

    /** Checks a field's size against the width about to be read. */
    public static void enforceSize(Parcel parcel, int size, int expected) {
        util.Preconditions.enforceSize(parcel, size, expected);
    }

    public static int readIntField(int header, Parcel parcel) {
        return util.Preconditions.readInt(header, parcel);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        return util.Preconditions.readBoolean(header, parcel);
    }

    public static long readLong(int header, Parcel parcel) {
        return util.Preconditions.readLong(header, parcel);
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return util.Preconditions.readIntegerObject(header, parcel);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return util.Preconditions.readDoubleObject(header, parcel);
    }

    public static String readString(int header, Parcel parcel) {
        return util.Preconditions.createString(header, parcel);
    }

    public static byte[] readByteArray(int header, Parcel parcel) {
        return util.Preconditions.createByteArray(header, parcel);
    }

    public static ArrayList<String> readStringList(int header, Parcel parcel) {
        return util.Preconditions.createStringList(header, parcel);
    }

    /** A nested object read by its creator; the creator may be a raw one shared by several types. */
    @SuppressWarnings("unchecked")
    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        // The unchecked cast lets one raw creator serve several result types. A wrong T surfaces
        // as a ClassCastException where the caller assigns the result.
        return (T) util.Preconditions.createParcelable(parcel, header, creator);
    }

    /** A list of nested objects read by their creator. */
    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator creator) {
        // The list's element type is not checked either; the caller's T must match what the
        // creator builds.
        return util.Preconditions.createTypedList(parcel, header, creator);
    }
}
