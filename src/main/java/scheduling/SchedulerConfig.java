/*
 * Bundles the clock and the per-priority configs that a scheduler reads. Both are stored as
 * passed, and the map's values are typed only as Object.
 */
package scheduling;

import clock.Clock;
import java.util.Map;
import transport.Priority;

/** The scheduler's clock and each priority's config (a config.PriorityConfig). */
public class SchedulerConfig {
    public final Clock clock;
    public final Map<Priority, Object> configs;

    public SchedulerConfig(Clock clock, Map<Priority, Object> configs) {
        this.clock = clock;
        this.configs = configs;
    }
}
