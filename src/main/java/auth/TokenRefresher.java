/*
 * Holds what a token refresh needs for scheduling: the handler to post on, the task to run, and
 * two volatile timing fields shared between threads.
 */
package auth;

import android.os.Handler;
import android.util.Log;

/**
 * Schedules token refreshes: after a failed refresh the next one runs refreshTask on handler
 * delaySeconds later (0 until the first failure); nextRefreshMillis is that time on the wall clock.
 */
public class TokenRefresher {
    public static final Logger logger = new Logger("TokenRefresher");

    public final Handler handler;
    public final Runnable refreshTask;
    /**
     * The volatile modifier makes a write on one thread visible to others, and it makes reads and
     * writes of this long atomic.
     */
    public volatile long delaySeconds;
    public volatile long nextRefreshMillis;

    public TokenRefresher(Handler handler, Runnable refreshTask) {
        this.handler = handler;
        this.refreshTask = refreshTask;
    }

    /** Writes to android.util.Log under its tag. */
    public static final class Logger {
        private final String tag;

        public Logger(String tag) {
            this.tag = tag;
        }

        public void debug(String message) {
            // Logs at debug level under the tag given to the constructor.
            Log.d(tag, message);
        }
    }
}
