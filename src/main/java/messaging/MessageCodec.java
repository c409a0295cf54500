/*
 * PlainCodec implements this, and in that codec each direction maps null to null.
 */
package messaging;

import java.nio.ByteBuffer;

/** Turns channel messages into bytes and back. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}
