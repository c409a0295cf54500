/*
 * There is one handler per method index. ApiHandler supplies the argument list and wraps the
 * result or error. call picks the GoogleSignInApi method and casts each argument by its position.
 */
package googlesignin;

import java.util.List;
import messaging.ApiHandler;

/** Calls GoogleSignInApi method i with each message's arguments. */
public class GoogleSignInHandler extends ApiHandler {
    public final GoogleSignInApi api;
    public final int method;

    public GoogleSignInHandler(GoogleSignInApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object call(List<Object> args) throws Exception {
        // Indices 0 to 7 name their own methods. Every other value, 8 included, reaches
        // requestScopes.
        switch (method) {
            case 0:
                // Void methods return null, so the reply is the one-element list [null].
                api.init(args.get(0));
                return null;
            case 1:
                return api.signInSilently();
            case 2:
                return api.signIn();
            case 3:
                // A wrongly typed argument throws ClassCastException, which ApiHandler turns into
                // an error reply. A null argument passes the cast.
                return api.getAccessToken((String) args.get(0), (Boolean) args.get(1));
            case 4:
                api.signOut();
                return null;
            case 5:
                api.disconnect();
                return null;
            case 6:
                return api.isSignedIn();
            case 7:
                api.clearAuthCache((String) args.get(0));
                return null;
            default:
                return api.requestScopes((List<String>) args.get(0));
        }
    }
}
