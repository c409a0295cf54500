/*
 * Holds finished crash reports by session id and uploads them through a ReportEndpoint. The
 * LinkedHashMap keeps insertion order, so sending all reports uploads them oldest first.
 */
package crash;

import com.google.firebase.crashlytics.ReportEndpoint;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Sends cached crash reports to the report server. */
public class ReportSender {
    /** Session id to finished report, waiting to be sent. */
    public final Map<String, String> cachedReports = new LinkedHashMap<>();
    public final ReportEndpoint endpoint;

    public ReportSender(ReportEndpoint endpoint) {
        this.endpoint = endpoint;
    }

    /** Sends the cached report of sessionId, or every cached report when sessionId is null. */
    public synchronized void sendReports(String sessionId, String identifier) {
        Iterator<Map.Entry<String, String>> it = cachedReports.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (sessionId == null || sessionId.equals(entry.getKey())) {
                endpoint.upload(identifier, entry.getValue());
                // The entry is removed only after its upload returns. If upload throws, that
                // report stays cached and the remaining entries are not tried.
                it.remove();
            }
        }
    }
}
