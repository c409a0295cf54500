/*
 * Declares the URL launcher operations that a handler dispatches to by index. Each call may throw,
 * and closeWebView returns nothing.
 */
package urllauncher;

import java.util.Map;

/** The UrlLauncher host calls, in the order of their channels. */
public interface UrlLauncherApi {
    Boolean canLaunchUrl(String url) throws Exception;

    Boolean launchUrl(String url, Map<String, String> headers) throws Exception;

    Boolean openUrlInApp(String url, Boolean allowCustomTab, Map<String, Object> options) throws Exception;

    Boolean supportsCustomTabs() throws Exception;

    void closeWebView() throws Exception;
}
