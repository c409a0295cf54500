/*
 * Collects optional delay settings and flags for one priority, then build turns them into an
 * immutable PriorityConfig.
 */
package config;

import java.util.Set;
import scheduling.SchedulerFlag;

/**
 * Builds one priority's PriorityConfig. kind is a tag the caller passes (get() passes 6); it is
 * kept as given and the build does not use it.
 */
public class ConfigBuilder {
    public final int kind;
    public Set<SchedulerFlag> flags;
    /**
     * This is a Long that starts null; build unboxes it into a long.
     */
    public Long delayMillis;
    public Long maxDelayMillis;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    public PriorityConfig build() {
        // Both delays must be set before build runs: unboxing a null Long into PriorityConfig's
        // long parameters throws NullPointerException. The flags may stay null.
        return new PriorityConfig(delayMillis, maxDelayMillis, flags);
    }
}
