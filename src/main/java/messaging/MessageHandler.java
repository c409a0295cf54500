/*
 * Handler for decoded messages; MessageSender adapts one onto a BinaryHandler.
 */
package messaging;

import callback.ResultCallback;

/** Handles the decoded messages of one channel; reply gets the answer. */
public interface MessageHandler {
    void onMessage(Object message, ResultCallback reply);
}
