/*
 * Tests how PigeonMessageHandler turns a reply from Dart into exactly one result for its consumer,
 * decoded according to the index it was built with. The reply helper feeds a message straight into
 * onMessage; the last test instead goes through MessageSender and a stub engine. A list with more
 * than one element is read as an error triple, a single element is decoded per index, and a reply
 * that is not a list is a channel error.
 */
package app.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch.DispatchAdapter;
import io.flutter.embedding.engine.FlutterEngineStub;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import messaging.MessageSender;
import messaging.PlainCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.EmptyValue;
import results.FailureResult;
import results.Outcome;
import results.ResultError;

@RunWith(RobolectricTestRunner.class)
public class PigeonMessageHandlerTest {
    private final List<Object> results = new ArrayList<>();

    /**
     * Clears the list first so each call sees only its own result, and fails if onMessage
     * delivered zero results or several.
     */
    private Object reply(int index, Object message) {
        results.clear();
        new PigeonMessageHandler(results::add, "chan", index).onMessage(message);
        assertEquals(1, results.size());
        return results.get(0);
    }

    /**
     * The casts throw ClassCastException when the result was a success, so an unexpected outcome
     * fails the test.
     */
    private ResultError error(Object result) {
        return (ResultError) ((FailureResult) result).error;
    }

    @Test
    public void moreThanOneElementIsAnErrorTriple() {
        // The index plays no part in the error path: 0, 12, 16, 20 and the unlisted 99 all read
        // the triple the same way.
        for (int index : new int[] {0, 12, 16, 20, 99}) {
            ResultError e = error(reply(index, Arrays.asList("bad-arg", "missing id", null)));
            assertEquals("bad-arg", e.code);
            assertEquals("missing id", e.getMessage());
            // A null third element stays null as the details.
            assertNull(e.details);
        }
    }

    @Test
    public void successIsDecodedByIndex() {
        assertEquals("s", ((Outcome) reply(12, Collections.singletonList("s"))).value);
        assertNull(((Outcome) reply(12, Collections.singletonList(null))).value);
        assertEquals(true, ((Outcome) reply(16, Collections.singletonList(true))).value);
        List<String> paths = Arrays.asList("a", "b");
        // assertSame shows the list is passed through as the same object, not copied.
        assertSame(paths, ((Outcome) reply(20, Collections.singletonList(paths))).value);
        // Every other index discards the element, and an empty list is a success too.
        assertSame(EmptyValue.INSTANCE, ((Outcome) reply(3, Collections.singletonList("dropped"))).value);
        assertSame(EmptyValue.INSTANCE, ((Outcome) reply(99, Collections.emptyList())).value);
    }

    @Test
    public void nullForANonNullResultIsANullError() {
        for (int index : new int[] {16, 20}) {
            ResultError e = error(reply(index, Collections.singletonList(null)));
            assertEquals("null-error", e.code);
            assertEquals("Flutter api returned null value for non-null return value.", e.getMessage());
            // Here the details are the empty string, not null as in the triple case.
            assertEquals("", e.details);
        }
    }

    @Test
    public void noReplyFromDartIsAConnectionErrorNamingTheChannel() {
        // Nothing handles the channel on the Dart side, so the engine answers null.
        MessageSender sender = new MessageSender(new DispatchAdapter(new FlutterEngineStub()), "dart.missing",
                PlainCodec.INSTANCE);
        // With no Dart handler, the engine replies null, which fails like any reply that is not a
        // list.
        sender.send(Collections.singletonList("x"), new PigeonMessageHandler(results::add, "dart.missing", 5));

        ResultError e = error(results.get(0));
        assertEquals("channel-error", e.code);
        assertTrue(e.getMessage().contains("'dart.missing'"));
        // A message that is not a list also gives a channel error when fed straight to onMessage.
        assertEquals("channel-error", error(reply(12, "not a list")).code);
    }
}
