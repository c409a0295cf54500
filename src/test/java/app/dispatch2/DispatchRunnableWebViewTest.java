/*
 * Checks that DispatchRunnable indices 6 to 9 forward WebView client callbacks over Pigeon
 * channels to a stub Flutter engine. Each test first registers a Dart-side handler for each
 * channel through dartSide. It then wraps the shared api in WebViewClientApi or
 * WebViewClientErrorApi, runs the runnable and compares the decoded argument lists. Objects travel
 * as identifiers that the registrar hands out in the order it first meets them, so the expected
 * numbers depend on call order. All fields are per-test instances, so identifiers restart at 0 in
 * every test.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import app.dispatch.DispatchAdapter;
import app.messages.PigeonInstanceRegistry;
import app.messages.WebViewClientApi;
import app.messages.WebViewClientErrorApi;
import app.messages.WebViewClientPigeonApi;
import io.flutter.embedding.engine.FlutterEngineStub;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import messaging.PlainCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import webkitcompat.ErrorArgument;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableWebViewTest {
    /**
     * Each channel name is this prefix plus the callback name, matching the name the sender uses.
     */
    private static final String PREFIX = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.";

    private final FlutterEngineStub engine = new FlutterEngineStub();
    /**
     * The registrar's codec encodes outgoing objects and is also used in dartSide to decode them,
     * so instances come back as their identifiers.
     */
    private final PigeonInstanceRegistry registrar = new PigeonInstanceRegistry(new DispatchAdapter(engine));
    private final WebViewClientPigeonApi api = new WebViewClientPigeonApi(registrar);
    private final WebView view = new WebView(RuntimeEnvironment.getApplication());
    private final WebResourceRequest request = new WebResourceRequest() {
        @Override public Uri getUrl() { return Uri.parse("https://x"); }
        @Override public boolean isForMainFrame() { return true; }
        @Override public boolean isRedirect() { return false; }
        @Override public boolean hasGesture() { return false; }
        @Override public String getMethod() { return "GET"; }
        @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
    };

    /** The Dart side of channel: records each decoded message and answers success. */
    private List<Object> dartSide(String channel) {
        List<Object> received = new ArrayList<>();
        // The handler records each message and always replies with a one-element list holding
        // null, the success reply for a call that returns nothing.
        engine.setMessageHandler(PREFIX + channel, (message, reply) -> {
            // Decoding turns each sent instance into its Long identifier, which is what the
            // assertions compare.
            received.add(registrar.getCodec().decodeMessage(message));
            reply.reply(PlainCodec.INSTANCE.encodeMessage(Collections.singletonList(null)));
        }, null);
        return received;
    }

    @Test
    public void requestErrorIsSentToDartWithObjectsAsIdentifiers() {
        List<Object> compat = dartSide("onReceivedRequestErrorCompat");
        List<Object> plain = dartSide("onReceivedRequestError");
        WebViewClientApi client = new WebViewClientApi(api);
        new DispatchRunnable(client, view, request, new ErrorArgument(-2, "lookup"), 6).run();
        WebResourceError error = new WebResourceError() {
            @Override public int getErrorCode() { return -2; }
            @Override public CharSequence getDescription() { return "lookup"; }
        };
        new DispatchRunnable(new WebViewClientErrorApi(api), view, request, error, 9).run();

        // First call: the client gets 0, the view 1, the request 2 and the error argument 3.
        assertEquals(List.of(List.of(0L, 1L, 2L, 3L)), compat);
        // view and request keep their numbers; the new client and error get the next ones.
        assertEquals(List.of(List.of(4L, 1L, 2L, 5L)), plain);
        // The view keeps identifier 1 after both calls, so sending an object the registrar already
        // knows reuses its number.
        assertEquals(1L, registrar.identifierOf(view));
    }

    @Test
    public void ignoredCallsToDartSendNothing() {
        List<Object> compat = dartSide("onReceivedRequestErrorCompat");
        List<Object> http = dartSide("onReceivedHttpError");
        // With this flag set nothing is sent, so the handlers never run and both lists stay empty.
        registrar.ignoreCallsToDart = true;
        WebResourceResponse response = new WebResourceResponse("text/plain", "utf-8", null);

        new DispatchRunnable(new WebViewClientApi(api), view, request, new ErrorArgument(-2, "x"), 6).run();
        new DispatchRunnable(new WebViewClientApi(api), view, request, response, 7).run();

        assertTrue(compat.isEmpty());
        assertTrue(http.isEmpty());
    }

    @Test
    public void httpErrorReachesOnReceivedHttpErrorForBothClientKinds() {
        List<Object> http = dartSide("onReceivedHttpError");
        WebResourceResponse response = new WebResourceResponse("text/plain", "utf-8", null);
        WebViewClientApi client = new WebViewClientApi(api);
        WebViewClientErrorApi errorClient = new WebViewClientErrorApi(api);

        new DispatchRunnable(client, view, request, response, 7).run();
        new DispatchRunnable(errorClient, view, request, response, 8).run();

        // Both client kinds use the same channel. The response is the same instance and keeps 3,
        // while the second client is new and gets 4.
        assertEquals(List.of(List.of(0L, 1L, 2L, 3L), List.of(4L, 1L, 2L, 3L)), http);
    }
}
