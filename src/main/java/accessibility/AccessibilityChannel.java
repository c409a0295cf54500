/*
 * Opens a message channel named flutter/accessibility over the given messenger with PlainCodec and
 * installs a DispatchAdapter as its handler, so incoming messages reach this object's handler
 * field through the adapter.
 */
package accessibility;

import app.dispatch.DispatchAdapter;
import bridge.AccessibilityHandler;
import messaging.MessageSender;
import messaging.Messenger;
import messaging.PlainCodec;

/**
 * The "flutter/accessibility" channel; its messages go to a DispatchAdapter over this channel,
 * which acts on handler (null: messages are only answered).
 */
public class AccessibilityChannel {
    public final MessageSender channel;
    public AccessibilityHandler handler;

    public AccessibilityChannel(Messenger messenger) {
        channel = new MessageSender(messenger, "flutter/accessibility", PlainCodec.INSTANCE);
        // The adapter is given this object rather than handler, because handler is still null
        // here; a handler assigned later is seen through this object.
        channel.setMessageHandler(new DispatchAdapter(this, 0));
    }
}
