/*
 * A handler for one method index. ApiHandler supplies the decoded arguments and wraps the reply,
 * and call dispatches to one PathProviderApi method.
 */
package pathprovider;

import java.util.List;
import messaging.ApiHandler;

/** Calls PathProviderApi method i with each message's arguments. */
public class PathProviderHandler extends ApiHandler {
    public final PathProviderApi api;
    public final int method;

    public PathProviderHandler(PathProviderApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    protected Object call(List<Object> args) throws Exception {
        switch (method) {
            case 0:
                return api.getTemporaryPath();
            case 1:
                return api.getApplicationSupportPath();
            case 2:
                return api.getApplicationDocumentsPath();
            case 3:
                return api.getApplicationCachePath();
            case 4:
                return api.getExternalStoragePath();
            case 5:
                return api.getExternalCachePaths();
            // Every index other than 0 to 5 reaches getExternalStoragePaths, the only method here
            // that reads an argument.
            default:
                // toLong widens an Integer from the codec; for example, 3 becomes 3L, and null
                // stays null.
                return api.getExternalStoragePaths(toLong(args.get(0)));
        }
    }
}
