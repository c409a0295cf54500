/*
 * Robolectric tests of DispatchAdapter acting as a messenger over a FlutterEngineStub, and of the
 * flutter/accessibility channel. The first test checks that handler registration, sends with and
 * without a reply callback, background queues and handler removal all reach the engine directly.
 * The second encodes maps with PlainCodec and sends them to AccessibilityChannel. Every message,
 * handled or not, must be answered with null. Tap, focus and long-press messages must become
 * actions on the bridge, and announce must reach the view.
 */
package app.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import accessibility.AccessibilityChannel;
import android.content.Context;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import bridge.AccessibilityHandler;
import io.flutter.embedding.engine.FlutterEngineStub;
import io.flutter.view.i_2;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.BinaryHandler;
import messaging.PlainCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import queue.TaskQueue;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterMessengerTest {
    private final FlutterEngineStub engine = new FlutterEngineStub();
    private final DispatchAdapter messenger = new DispatchAdapter(engine);

    @Test
    public void messengerRoleDrivesTheEngine() {
        List<ByteBuffer> received = new ArrayList<>();
        ByteBuffer answer = ByteBuffer.wrap(new byte[] {7});
        BinaryHandler handler = (message, reply) -> {
            received.add(message);
            reply.reply(answer);
        };
        messenger.setMessageHandler("ch", handler);
        // Without a queue the handler is stored as given, and no queue is recorded for the
        // channel.
        assertSame(handler, engine.handlers.get("ch"));
        assertNull(engine.queues.get("ch"));

        ByteBuffer message = ByteBuffer.wrap(new byte[] {1});
        ByteBuffer[] replies = new ByteBuffer[1];
        messenger.send("ch", message, r -> replies[0] = r);
        // The send without a callback still reaches the handler, making two deliveries, and the
        // handler receives the same buffer object.
        messenger.send("ch", message);
        assertEquals(2, received.size());
        assertSame(message, received.get(0));
        assertSame(answer, replies[0]);

        TaskQueue queue = messenger.makeBackgroundTaskQueue();
        assertNotNull(queue);
        // Each call makes a new queue object.
        assertNotSame(queue, messenger.makeBackgroundTaskQueue());
        messenger.setMessageHandler("ch", handler, queue);
        assertSame(queue, engine.queues.get("ch"));

        // After removal the callback still runs, with null, overwriting the preset answer; a send
        // that never called back would leave answer in place.
        messenger.setMessageHandler("ch", null);
        replies[0] = answer;
        messenger.send("ch", message, r -> replies[0] = r);
        assertNull(replies[0]);
    }

    /** A view that keeps what it was asked to announce. */
    static class AnnouncingView extends View {
        final List<CharSequence> announced = new ArrayList<>();

        AnnouncingView(Context context) {
            super(context);
        }

        @Override
        public void announceForAccessibility(CharSequence text) {
            announced.add(text);
        }
    }

    private boolean[] sendAccessibility(String type, Map<String, Object> data, Integer nodeId) {
        Map<String, Object> message = new HashMap<>();
        message.put("type", type);
        message.put("data", data);
        message.put("nodeId", nodeId);
        // Set to true only when a reply arrives and decodes to null; it stays false if no reply is
        // delivered.
        boolean[] repliedNull = {false};
        engine.send("flutter/accessibility", PlainCodec.INSTANCE.encodeMessage(message),
                r -> repliedNull[0] = PlainCodec.INSTANCE.decodeMessage(r) == null);
        return repliedNull;
    }

    @Test
    public void accessibilityMessagesReachTheBridgeAndAreAnsweredWithNull() {
        AccessibilityChannel channel = new AccessibilityChannel(messenger);
        // No handler yet: answered, nothing done.
        assertTrue(sendAccessibility("tap", null, 1)[0]);

        AnnouncingView view = new AnnouncingView(RuntimeEnvironment.getApplication());
        i_2 bridge = new i_2(view);
        // Assigning the field directly connects the channel to the bridge built around the test
        // view.
        channel.handler = new AccessibilityHandler(bridge);
        Map<String, Object> data = new HashMap<>();
        data.put("message", "hello");

        assertTrue(sendAccessibility("tap", null, 4)[0]);
        assertTrue(sendAccessibility("focus", null, 5)[0]);
        assertTrue(sendAccessibility("longPress", null, 6)[0]);
        assertTrue(sendAccessibility("announce", data, null)[0]);
        // From API 28 the platform announces tooltips itself, so no event is sent here (sdk 35).
        assertTrue(sendAccessibility("tooltip", data, null)[0]);
        assertTrue(sendAccessibility("unknown", null, 7)[0]);

        // Only tap, focus and long-press produce actions, each recorded as [nodeId, action]: 4
        // with 1, 5 with 8, 6 with 2. Announce, tooltip and unknown messages add none.
        assertEquals(3, bridge.actions.size());
        assertArrayEquals(new int[] {4, 1}, bridge.actions.get(0));
        assertArrayEquals(new int[] {5, 8}, bridge.actions.get(1));
        assertArrayEquals(new int[] {6, 2}, bridge.actions.get(2));
        assertEquals(List.of("hello"), view.announced);
        assertTrue(bridge.sentEvents.isEmpty());
    }
}
