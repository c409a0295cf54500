/*
 * Base holding the messenger for calls to Dart; subclasses supply the codec. ignoreCallsToDart is
 * the only mutable field and stays false until it is set.
 */
package pigeon;

import messaging.MessageCodec;
import messaging.Messenger;

/** What a pigeon api needs to call Dart: the messenger, a codec, and whether to call at all. */
public abstract class PigeonMessageHandle {
    public final Messenger binaryMessenger;
    public boolean ignoreCallsToDart;

    protected PigeonMessageHandle(Messenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public abstract MessageCodec getCodec();
}
