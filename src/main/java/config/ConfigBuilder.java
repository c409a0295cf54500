package config;

import java.util.Set;
import scheduling.SchedulerFlag;

/**
 * Builds one priority's PriorityConfig; every property must be set before build(). kind is a
 * tag the caller passes (get() passes 6); it is kept as given and the build does not use it.
 */
public class ConfigBuilder {
    public final int kind;
    public Set<SchedulerFlag> flags;
    public Long delayMillis;
    public Long maxDelayMillis;

    public ConfigBuilder(int kind) {
        this.kind = kind;
    }

    /** Throws IllegalStateException naming the properties not set. */
    public PriorityConfig build() {
        String missing = "";
        if (delayMillis == null) {
            missing += " delayMillis";
        }
        if (maxDelayMillis == null) {
            missing += " maxDelayMillis";
        }
        if (flags == null) {
            missing += " flags";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PriorityConfig(delayMillis, maxDelayMillis, flags);
    }
}
