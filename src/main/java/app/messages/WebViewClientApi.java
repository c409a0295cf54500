/*
 * Keeps the pigeon API through which this WebView client's events are sent to Dart.
 */
package app.messages;

/** A WebView client whose events go to Dart through api. */
public class WebViewClientApi {
    public final WebViewClientPigeonApi api;

    public WebViewClientApi(WebViewClientPigeonApi api) {
        this.api = api;
    }
}
