/*
 * Builds the errors that channel callbacks receive: failureOf passes the given error through
 * unchanged, and connectionError makes a channel-error that names the channel.
 */
package replies;

import results.ResultError;

public final class ErrorReply {
    /**
     * Holds static helpers only and is never instantiated.
     */
    private ErrorReply() {}

    /** The failure a callback gets for error: the error itself. */
    public static ResultError failureOf(ResultError error) {
        return error;
    }

    /** The error for a reply that never came, or was not a list. */
    public static ResultError connectionError(String channelName) {
        return new ResultError("channel-error",
                "Unable to establish connection on channel: '" + channelName + "'.", "");
    }
}
