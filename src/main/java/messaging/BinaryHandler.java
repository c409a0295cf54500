/*
 * Byte-level handler; MessageSender wraps a MessageHandler in one, decoding with its codec.
 */
package messaging;

import java.nio.ByteBuffer;

/** Handles the encoded messages of one channel. */
public interface BinaryHandler {
    void onMessage(ByteBuffer message, BinaryReply reply);
}
