/*
 * The constructor wraps the binder interface of a connected telemetry service and keeps it.
 */
package app.dispatch;

import android.os.IInterface;

/** A telemetry client connected to its service (a TelemetryService). */
public class TelemetryClientImpl {
    public final IInterface service;

    public TelemetryClientImpl(IInterface service) {
        this.service = service;
    }
}
