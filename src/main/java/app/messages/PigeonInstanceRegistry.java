/*
 * Maps platform objects to Long ids so that Dart-bound messages can refer to them by number. The
 * codec here writes each value that reaches writeOther as its id, and identifierOf assigns ids
 * lazily on first sight.
 */
package app.messages;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;
import messaging.MessageCodec;
import messaging.Messenger;
import messaging.PlainCodec;
import pigeon.PigeonMessageHandle;

/**
 * Gives platform objects (views, requests, errors, api objects) Long identifiers, first come first
 * numbered from 0, and a codec that sends such objects as their identifiers.
 */
public class PigeonInstanceRegistry extends PigeonMessageHandle {
    /**
     * This map compares keys by identity, so two equal but distinct objects get separate ids, and
     * an object whose equals or hashCode changes keeps its id.
     */
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private final MessageCodec codec = new PlainCodec() {
        @Override
        protected void writeOther(DataOutputStream out, Object value) throws IOException {
            // The value is replaced by its Long id and written with the codec's normal value
            // writing, so the receiver sees a number.
            writeValue(out, identifierOf(value));
        }
    };

    public PigeonInstanceRegistry(Messenger binaryMessenger) {
        super(binaryMessenger);
    }

    /** The object's identifier, handing out the next one on first sight. */
    public synchronized long identifierOf(Object instance) {
        Long id = identifiers.get(instance);
        if (id == null) {
            // The map's size before the insert is the next id: an empty map gives 0, and after
            // three objects the fourth gets 3. No entry is ever removed here, so ids stay unique.
            id = (long) identifiers.size();
            identifiers.put(instance, id);
        }
        return id;
    }

    @Override
    public MessageCodec getCodec() {
        return codec;
    }
}
