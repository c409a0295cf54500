/*
 * Base for the per-method handlers. A subclass implements only call, and onMessage turns the
 * outcome into a reply list.
 */
package messaging;

import callback.ResultCallback;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import results.ResultError;

/**
 * A channel handler that calls one api method with the message's argument list and replies
 * [result], or [code, message, details] when the call throws.
 */
public abstract class ApiHandler implements MessageHandler {
    protected abstract Object call(List<Object> args) throws Exception;

    @Override
    @SuppressWarnings("unchecked")
    public void onMessage(Object message, ResultCallback reply) {
        // A null message becomes an empty list. Any non-List message throws ClassCastException
        // here, before the try, so no reply is sent.
        List<Object> args = message == null ? new ArrayList<>() : (List<Object>) message;
        List<Object> wrapped;
        try {
            wrapped = new ArrayList<>();
            wrapped.add(call(args));
        } catch (ResultError e) {
            // A ResultError keeps its own code and details. Any other exception uses its simple
            // class name as the code and toString as the message, with null details.
            wrapped = Arrays.asList(e.code, e.getMessage(), e.details);
        } catch (Exception e) {
            wrapped = Arrays.asList(e.getClass().getSimpleName(), e.toString(), null);
        }
        reply.reply(wrapped);
    }

    /** A whole number from the codec, which gives Integer for small values. */
    protected static Long toLong(Object value) {
        // Example: Integer 5 becomes 5L. A non-Number value throws ClassCastException.
        return value == null ? null : ((Number) value).longValue();
    }
}
