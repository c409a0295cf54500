/*
 * Keeps the pigeon API through which the events of this error-reporting WebView client are sent to
 * Dart.
 */
package app.messages;

/** A WebView client (the error-reporting variant) whose events go to Dart through api. */
public class WebViewClientErrorApi {
    public final WebViewClientPigeonApi api;

    public WebViewClientErrorApi(WebViewClientPigeonApi api) {
        this.api = api;
    }
}
