/*
 * A generic handler for one index. It forwards the index and the argument list to HostApi.call,
 * and ApiHandler wraps the result or the thrown error.
 */
package pigeon;

import java.util.List;
import messaging.ApiHandler;

/** Calls method i of a HostApi with each message's arguments. */
public class HostApiHandler extends ApiHandler {
    public final HostApi api;
    public final int method;

    public HostApiHandler(HostApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    protected Object call(List<Object> args) throws Exception {
        return api.call(method, args);
    }
}
