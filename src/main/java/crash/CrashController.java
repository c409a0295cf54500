/*
 * Tracks crash reporting at startup. openSessions gathers reports of sessions that are not
 * finished, prepare moves them into the sender's cache, and startupCompletion is completed once
 * startup has finished.
 */
package crash;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Crash reporting at startup: reports of sessions left open by the last run are finished by
 * prepare(), then sent; startupCompletion is set when startup is done.
 */
public class CrashController {
    public final ReportSender reportSender;
    public final AppData appData;
    public final TaskCompletionSource<Void> startupCompletion = new TaskCompletionSource<>();
    /** Session id to report of sessions not finished yet. */
    public final Map<String, String> openSessions = new LinkedHashMap<>();

    public CrashController(ReportSender reportSender, AppData appData) {
        this.reportSender = reportSender;
        this.appData = appData;
    }

    /** Finishes the open sessions' reports: they move to the sender's cache. */
    public static void prepare(CrashController controller) {
        // Locking on reportSender keeps its cache consistent with other code that locks on the
        // sender. The copy happens before the clear; example: openSessions {a→r1} adds a→r1 to the
        // cache, replacing any older entry for a.
        synchronized (controller.reportSender) {
            controller.reportSender.cachedReports.putAll(controller.openSessions);
        }
        // The clear runs outside the lock, and openSessions itself is not guarded.
        controller.openSessions.clear();
    }
}
