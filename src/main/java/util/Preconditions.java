/*
 * Reads the field-tagged parcel format. A caller reads an object header to learn where the object
 * ends, then passes each field header it reads to a typed reader. Each reader checks the size and
 * leaves the parcel at the end of the field. Every size goes through readSize, and every failed
 * check throws ParseException. ensureAtEnd then confirms that the object stopped exactly where its
 * header said.
 */
package util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Reader of the field-tagged parcel format. A field header int holds the field number in its low
 * 16 bits and the payload size in its high 16 bits; 0xFFFF there means the size follows as an int.
 * An object is a header whose size gives the end of its fields. Object-valued fields of size 0 are null.
 */
public final class Preconditions {
    private Preconditions() {}

    /** Thrown when a size in the parcel disagrees with what was read. */
    public static final class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) {
            // The position and data size in the message show where in the parcel the read went
            // wrong.
            super(message + " (position " + parcel.dataPosition() + ", size " + parcel.dataSize() + ")");
        }
    }

    /** The payload size of a field; reads the extra size int when the header holds 0xFFFF. */
    public static int readSize(int header, Parcel parcel) {
        // Any upper half other than 0xFFFF is the size itself, so header 0x00080003 gives field 3
        // with size 8. Header 0xFFFF0003 instead reads the next int, such as 70000, as the size.
        if ((header & 0xFFFF0000) != 0xFFFF0000) {
            return header >>> 16;
        }
        int size = parcel.readInt();
        // Only an escaped size can be negative, because the unsigned shift never yields a negative
        // inline size.
        if (size < 0) {
            throw new ParseException("Negative field size " + size, parcel);
        }
        return size;
    }

    /** Reads an object header and returns the position where its fields end. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // end < start catches int overflow from a huge size, and end beyond dataSize catches a
        // size that runs past the data. For example, a header at position 0 with size 32 gives
        // start 4 and end 36, which fails if dataSize is 30.
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new ParseException("Object size invalid: start=" + start + " end=" + end, parcel);
        }
        return end;
    }

    /** Checks that reading an object stopped exactly at its end. */
    public static void ensureAtEnd(int end, Parcel parcel) {
        // Catches a reader that consumed more or fewer bytes than the object header declared.
        if (parcel.dataPosition() != end) {
            throw new ParseException("Object read past or short of its end " + end, parcel);
        }
    }

    public static void skipUnknownField(int header, Parcel parcel) {
        // Moves past a field that no reader handles by its declared size, so the fields after it
        // still line up.
        int size = readSize(header, parcel);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /** Checks that a field's size is the expected one. */
    public static void enforceSize(Parcel parcel, int size, int expected) {
        if (size != expected) {
            throw new ParseException("Expected size " + expected + " got " + size, parcel);
        }
    }

    private static void enforceSize(int header, Parcel parcel, int expected) {
        enforceSize(parcel, readSize(header, parcel), expected);
    }

    public static boolean readBoolean(int header, Parcel parcel) {
        // A boolean is stored as a 4-byte int, and any nonzero value reads as true.
        enforceSize(header, parcel, 4);
        return parcel.readInt() != 0;
    }

    public static int readInt(int header, Parcel parcel) {
        enforceSize(header, parcel, 4);
        return parcel.readInt();
    }

    public static long readLong(int header, Parcel parcel) {
        enforceSize(header, parcel, 8);
        return parcel.readLong();
    }

    public static Long readLongObject(int header, Parcel parcel) {
        return readBoxed(header, parcel, 8, Parcel::readLong);
    }

    public static Integer readIntegerObject(int header, Parcel parcel) {
        return readBoxed(header, parcel, 4, Parcel::readInt);
    }

    public static Double readDoubleObject(int header, Parcel parcel) {
        return readBoxed(header, parcel, 8, Parcel::readDouble);
    }

    /** A nullable number field: size 0 is null, any other size must be the number's width. */
    private static <T> T readBoxed(int header, Parcel parcel, int width, FieldReader<T> reader) {
        int size = readSize(header, parcel);
        // Size 0 means null; any other size must equal width. With width 8, a header size of 8
        // reads the value and a size of 4 throws "Expected size 8 got 4".
        if (size == 0) {
            return null;
        }
        enforceSize(parcel, size, width);
        return reader.read(parcel);
    }

    private interface FieldReader<T> {
        T read(Parcel parcel);
    }

    /** Reads an object-valued field with the given reader, then moves to the field's end. */
    private static <T> T readObjectField(int header, Parcel parcel, FieldReader<T> reader) {
        int size = readSize(header, parcel);
        int start = parcel.dataPosition();
        // The position is already past the header, so returning null here leaves the parcel at the
        // field's end.
        if (size == 0) {
            return null;
        }
        T value = reader.read(parcel);
        // Repositioning by the declared size makes the next read independent of how many bytes the
        // reader consumed.
        parcel.setDataPosition(start + size);
        return value;
    }

    public static String createString(int header, Parcel parcel) {
        return readObjectField(header, parcel, Parcel::readString);
    }

    public static byte[] createByteArray(int header, Parcel parcel) {
        return readObjectField(header, parcel, Parcel::createByteArray);
    }

    public static Bundle createBundle(int header, Parcel parcel) {
        return readObjectField(header, parcel, Parcel::readBundle);
    }

    public static ArrayList<String> createStringList(int header, Parcel parcel) {
        return readObjectField(header, parcel, Parcel::createStringArrayList);
    }

    /** A nested object, read by its own creator. */
    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // The nested creator starts at the field's payload, and reading then resumes at the
        // field's end whatever the creator consumed.
        return readObjectField(header, parcel, creator::createFromParcel);
    }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        // Typed list and array fields follow the same rules: size 0 gives null, and reading
        // resumes at the field's end.
        return readObjectField(header, parcel, p -> p.createTypedArrayList(creator));
    }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return readObjectField(header, parcel, p -> p.createTypedArray(creator));
    }
}
