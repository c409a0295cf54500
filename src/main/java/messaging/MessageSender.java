/*
 * Binds a channel name, codec and optional task queue to a Messenger. Incoming bytes are decoded
 * before they reach a MessageHandler, and its replies are encoded. Outgoing messages are encoded,
 * and their raw replies are decoded for the MessageReply.
 */
package messaging;

import callback.ResultCallback;
import queue.TaskQueue;

/** One named channel on a messenger, with the codec its messages use. */
public class MessageSender {
    public final Messenger messenger;
    public final String name;
    public final MessageCodec codec;
    public final TaskQueue queue;

    public MessageSender(Messenger messenger, String name, MessageCodec codec) {
        // With no queue, handlers are installed with a null TaskQueue.
        this(messenger, name, codec, null, 0);
    }

    /** flags is part of the callers' form and not used. */
    public MessageSender(Messenger messenger, String name, MessageCodec codec, TaskQueue queue, int flags) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.queue = queue;
    }

    /** Installs handler for this channel on this sender's queue; null clears it. */
    public void setMessageHandler(MessageHandler handler) {
        if (handler == null) {
            // A null handler is passed on as null rather than wrapped, since a wrapper would then
            // call onMessage on null.
            messenger.setMessageHandler(name, null, queue);
            return;
        }
        messenger.setMessageHandler(name, (message, binaryReply) ->
                handler.onMessage(codec.decodeMessage(message), new ResultCallback(this) {
                    @Override
                    public void reply(Object reply) {
                        binaryReply.reply(codec.encodeMessage(reply));
                    }
                }), queue);
    }

    /** Sends message; reply gets the decoded answer (null when none came). */
    @SuppressWarnings("unchecked")
    public void send(Object message, MessageReply reply) {
        messenger.send(name, codec.encodeMessage(message),
                reply == null ? null : bytes -> reply.onMessage(codec.decodeMessage(bytes)));
    }
}
