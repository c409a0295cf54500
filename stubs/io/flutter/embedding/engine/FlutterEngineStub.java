// Stand-in for the Flutter engine's messenger: both sides of every channel are this machine.
package io.flutter.embedding.engine;

import common.QueueOptions;
import engine.EngineMessenger;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import messaging.BinaryHandler;
import messaging.BinaryReply;
import queue.TaskQueue;

/**
 * Keeps each channel's handler and queue; a send on a channel goes straight to that channel's
 * handler, and is answered with null when none is set.
 */
public class FlutterEngineStub implements EngineMessenger {
    public final Map<String, BinaryHandler> handlers = new HashMap<>();
    public final Map<String, TaskQueue> queues = new HashMap<>();

    @Override
    public synchronized void send(String channel, ByteBuffer message, BinaryReply callback) {
        BinaryHandler handler = handlers.get(channel);
        if (handler != null) {
            // The handler runs at once on the sender's thread, and the queue stored for the
            // channel is never used, whereas Flutter runs a handler on its task queue.
            handler.onMessage(message, callback != null ? callback : reply -> { });
        } else if (callback != null) {
            callback.reply(null);
        }
    }

    @Override
    public synchronized void setMessageHandler(String channel, BinaryHandler handler, TaskQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
        } else {
            handlers.put(channel, handler);
            queues.put(channel, queue);
        }
    }

    @Override
    public TaskQueue makeBackgroundTaskQueue(QueueOptions options) {
        return new TaskQueue() { };
    }
}
