package crash;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends cached crash reports. There is no upload service in this app: a sent report is added to
 * sentReports as "identifier:report".
 */
public class ReportSender {
    /** Session id to finished report, waiting to be sent. */
    public final Map<String, String> cachedReports = new LinkedHashMap<>();
    public final List<String> sentReports = new ArrayList<>();

    /** Sends the cached report of sessionId, or every cached report when sessionId is null. */
    public synchronized void sendReports(String sessionId, String identifier) {
        Iterator<Map.Entry<String, String>> it = cachedReports.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (sessionId == null || sessionId.equals(entry.getKey())) {
                sentReports.add(identifier + ":" + entry.getValue());
                it.remove();
            }
        }
    }
}
