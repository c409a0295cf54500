/*
 * Records which settings transform this is by kind, and supplies the default settings directly
 * without parsing any JSON.
 */
package settings;

import compat.SessionLimits;
import crashsettings.FeatureFlags;
import crashsettings.SettingsData;

/** Turns settings JSON into SettingsData; kind 11 parses version 3, kind 10 gives the defaults. */
public class SettingsTransform {
    public final int kind;

    public SettingsTransform(int kind) {
        this.kind = kind;
    }

    /**
     * The settings parseSettings gives for a version 3 JSON without any optional key: cached for
     * 3600 s from now. current (may be null) is the caller's transform; the defaults do not depend
     * on it.
     */
    public static SettingsData defaultSettings(SettingsTransform current) {
        // The expiry is the current time plus 3600 × 1000 ms; for example, at now = 5,000 ms it is
        // 3,605,000 ms.
        return new SettingsData(System.currentTimeMillis() + 3600 * 1000L, new SessionLimits(8),
                new FeatureFlags(true, false, false), 10.0, 1.2, 60);
    }
}
