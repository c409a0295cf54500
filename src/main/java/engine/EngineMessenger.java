/*
 * Engine-side channel interface. Unlike Messenger, it has only the callback and queue forms, and
 * its queue factory takes QueueOptions.
 */
package engine;

import common.QueueOptions;
import java.nio.ByteBuffer;
import messaging.BinaryHandler;
import messaging.BinaryReply;
import queue.TaskQueue;

/** The engine side of the platform channels. */
public interface EngineMessenger {
    void send(String channel, ByteBuffer message, BinaryReply callback);

    void setMessageHandler(String channel, BinaryHandler handler, TaskQueue queue);

    TaskQueue makeBackgroundTaskQueue(QueueOptions options);
}
