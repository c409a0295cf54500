/*
 * Sends WebView client events to Dart. Each call checks whether the registrar ignores calls to
 * Dart, then sends the arguments on a named channel using the registrar's messenger and id-writing
 * codec, and passes the reply to the callback through PigeonMessageHandler.
 */
package app.messages;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import callbacks.ResultCallback;
import collections.ListUtils;
import errors.ErrorUtils;
import messaging.MessageSender;
import results.Outcome;

/** The Dart-side calls of a WebView client, made through the registrar's messenger and codec. */
public class WebViewClientPigeonApi {
    public final PigeonInstanceRegistry registrar;

    public WebViewClientPigeonApi(PigeonInstanceRegistry registrar) {
        this.registrar = registrar;
    }

    public void onReceivedHttpError(Object clientApi, WebView view, WebResourceRequest request,
            WebResourceResponse response, ResultCallback callback) {
        // While calls are being ignored, the callback gets a failure Outcome at once and nothing
        // is sent.
        if (registrar.ignoreCallsToDart) {
            callback.invoke(new Outcome(
                    ErrorUtils.failure("", "ignore-calls-error", "Calls to Dart are being ignored.")));
            return;
        }
        String channel = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError";
        // A new sender is made for each call. The four arguments go as one list in this order, and
        // the registrar's codec writes each platform object as its id. PigeonMessageHandler
        // receives the callback and the channel name.
        new MessageSender(registrar.binaryMessenger, channel, registrar.getCodec())
                .send(ListUtils.listOf(clientApi, view, request, response),
                        new PigeonMessageHandler(callback, channel, 0));
    }
}
