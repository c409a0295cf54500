/*
 * Byte-level reply; MessageSender decodes it with its codec before it reaches a MessageReply.
 */
package messaging;

import java.nio.ByteBuffer;

/** Receives the encoded reply to a send; null when nobody answered. */
public interface BinaryReply {
    void reply(ByteBuffer reply);
}
