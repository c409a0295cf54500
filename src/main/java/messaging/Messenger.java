/*
 * Byte-level channel interface, with overloads for sending with or without a callback and for
 * installing a handler with or without a TaskQueue. MessageSender uses only the callback and queue
 * forms.
 */
package messaging;

import java.nio.ByteBuffer;
import queue.TaskQueue;

/** Sends encoded messages on named channels and installs their handlers. */
public interface Messenger {
    TaskQueue makeBackgroundTaskQueue();

    void send(String channel, ByteBuffer message);

    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryHandler handler);

    void setMessageHandler(String channel, BinaryHandler handler, TaskQueue queue);
}
