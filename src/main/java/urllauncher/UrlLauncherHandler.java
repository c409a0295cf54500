/*
 * Each handler is bound to one API method by index. It forwards the message's positional
 * arguments, cast to that method's types, and returns the method's result as the reply.
 */
package urllauncher;

import java.util.List;
import java.util.Map;
import messaging.ApiHandler;

/** Calls UrlLauncherApi method i with each message's arguments. */
public class UrlLauncherHandler extends ApiHandler {
    public final UrlLauncherApi api;
    public final int method;

    public UrlLauncherHandler(UrlLauncherApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object call(List<Object> args) throws Exception {
        // Indices 0 to 3 map to canLaunchUrl, launchUrl, openUrlInApp and supportsCustomTabs; any
        // other index closes the web view.
        switch (method) {
            case 0:
                return api.canLaunchUrl((String) args.get(0));
            case 1:
                return api.launchUrl((String) args.get(0), (Map<String, String>) args.get(1));
            case 2:
                return api.openUrlInApp((String) args.get(0), (Boolean) args.get(1),
                        (Map<String, Object>) args.get(2));
            case 3:
                return api.supportsCustomTabs();
            default:
                api.closeWebView();
                // closeWebView has no result, so the reply value is null.
                return null;
        }
    }
}
