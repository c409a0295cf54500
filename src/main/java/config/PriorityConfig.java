/*
 * An immutable schedule for one priority: first delay, longest delay, and conditions.
 */
package config;

import java.util.Set;
import scheduling.SchedulerFlag;

/** How one priority's work is scheduled: first delay, longest delay, and required conditions. */
public class PriorityConfig {
    public final long delayMillis;
    public final long maxDelayMillis;
    /**
     * The set is kept as given, may be null, and is not copied.
     */
    public final Set<SchedulerFlag> flags;

    public PriorityConfig(long delayMillis, long maxDelayMillis, Set<SchedulerFlag> flags) {
        this.delayMillis = delayMillis;
        this.maxDelayMillis = maxDelayMillis;
        this.flags = flags;
    }
}
