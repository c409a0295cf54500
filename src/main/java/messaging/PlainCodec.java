/*
 * Writes each value as a type tag byte followed by a big-endian payload, and reads it back with
 * the same tags. Lists and maps nest by recursion through writeValue and readValue. Strings and
 * byte arrays carry a 4-byte length, and lists and maps a 4-byte count. Subclasses extend it
 * through writeOther and readValue.
 */
package messaging;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A small typed binary encoding: a type byte, then the value (big-endian). Handles null, Boolean,
 * Integer, Long, Double, String, byte[], List and Map; subclasses may write other values.
 */
public class PlainCodec implements MessageCodec {
    public static final PlainCodec INSTANCE = new PlainCodec();

    /**
     * The same tag must mean the same type in writeValue and readValue. Changing one breaks
     * messages that the other side encodes or decodes with the old value.
     */
    private static final byte NULL = 0, TRUE = 1, FALSE = 2, INT = 3, LONG = 4, DOUBLE = 5,
            STRING = 6, BYTES = 7, LIST = 8, MAP = 9;

    @Override
    public ByteBuffer encodeMessage(Object message) {
        if (message == null) {
            // A null message encodes to a null buffer, not to a one-byte NULL tag, and
            // decodeMessage maps it back to null.
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            writeValue(new DataOutputStream(bytes), message);
        } catch (IOException e) {
            // Writing to the byte array stream raises no IOException, so one here can only come
            // from a writeOther override; it is rethrown unchecked.
            throw new IllegalStateException(e);
        }
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        // duplicate shares the bytes but has its own position, so decoding starts at the caller's
        // position and leaves that position unchanged.
        ByteBuffer buffer = message.duplicate();
        Object value = readValue(buffer);
        // Bytes left after one complete value mean the message was not a single encoded value.
        if (buffer.hasRemaining()) {
            throw new IllegalArgumentException("Message corrupted");
        }
        return value;
    }

    protected void writeValue(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof Boolean) {
            // Booleans have no payload; the tag alone is the value.
            out.writeByte((Boolean) value ? TRUE : FALSE);
        } else if (value instanceof Integer) {
            out.writeByte(INT);
            // Integer and Long keep separate tags so the decoded type matches. Example: 5 as an
            // Integer takes 5 bytes, while 5L takes 9.
            out.writeInt((Integer) value);
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Double) {
            out.writeByte(DOUBLE);
            out.writeDouble((Double) value);
        } else if (value instanceof String) {
            // The length counts UTF-8 bytes, not chars. Example: "é" is written with length 2.
            byte[] utf8 = ((String) value).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(utf8.length);
            out.write(utf8);
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof List) {
            out.writeByte(LIST);
            out.writeInt(((List<?>) value).size());
            for (Object item : (List<?>) value) {
                writeValue(out, item);
            }
        } else if (value instanceof Map) {
            out.writeByte(MAP);
            out.writeInt(((Map<?, ?>) value).size());
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                writeValue(out, entry.getKey());
                writeValue(out, entry.getValue());
            }
        } else {
            // Other types, such as Float or Short, reach writeOther, which throws in this class.
            writeOther(out, value);
        }
    }

    /** Called for a value of no known type; this codec rejects it. */
    protected void writeOther(DataOutputStream out, Object value) throws IOException {
        throw new IllegalArgumentException("Unsupported value: " + value.getClass().getName());
    }

    protected Object readValue(ByteBuffer buffer) {
        // A buffer that ends early, even in the middle of a value, makes a get throw
        // BufferUnderflowException.
        byte type = buffer.get();
        switch (type) {
            case NULL:
                return null;
            case TRUE:
                return true;
            case FALSE:
                return false;
            case INT:
                // INT decodes to Integer, which is why ApiHandler.toLong widens such values for
                // Long parameters.
                return buffer.getInt();
            case LONG:
                return buffer.getLong();
            case DOUBLE:
                return buffer.getDouble();
            case STRING:
                return new String(readBytes(buffer), StandardCharsets.UTF_8);
            case BYTES:
                return readBytes(buffer);
            case LIST: {
                int size = buffer.getInt();
                List<Object> list = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    list.add(readValue(buffer));
                }
                return list;
            }
            case MAP: {
                int size = buffer.getInt();
                // LinkedHashMap keeps the encoded entry order. Arguments are evaluated left to
                // right, so each key is read before its value. A repeated key keeps its last
                // value.
                Map<Object, Object> map = new LinkedHashMap<>();
                for (int i = 0; i < size; i++) {
                    map.put(readValue(buffer), readValue(buffer));
                }
                return map;
            }
            default:
                throw new IllegalArgumentException("Message corrupted: type " + type);
        }
    }

    private static byte[] readBytes(ByteBuffer buffer) {
        // A negative length throws NegativeArraySizeException, and a length beyond the remaining
        // bytes throws BufferUnderflowException.
        byte[] bytes = new byte[buffer.getInt()];
        buffer.get(bytes);
        return bytes;
    }
}
