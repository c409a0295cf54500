/*
 * Builds a binder proxy for the telemetry service by handing the remote binder and DESCRIPTOR to
 * the base class.
 */
package app.dispatch;

import android.os.IBinder;
import com.google.android.gms.internal.base.zaa;

/** The telemetry service's binder interface; code 1 logs telemetry data. */
public class TelemetryService extends zaa {
    /**
     * This is the interface descriptor given to the base class with the remote binder.
     */
    public static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    public TelemetryService(IBinder remote) {
        super(remote, DESCRIPTOR);
    }
}
