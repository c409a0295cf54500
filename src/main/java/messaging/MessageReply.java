/*
 * Decoded reply callback; MessageSender passes it the codec's decoding of the raw answer.
 */
package messaging;

/** Receives the decoded reply to a message sent on a channel. */
public interface MessageReply<T> {
    void onMessage(T message);
}
