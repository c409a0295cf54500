/*
 * Each handler is bound to one API method by index. call casts the message's positional arguments
 * to that method's types, forwards them, and returns the API's result as the reply value.
 */
package sharedpreferences;

import java.util.List;
import messaging.ApiHandler;

/** Calls SharedPreferencesApi method i with each message's arguments. */
public class SharedPreferencesHandler extends ApiHandler {
    public final SharedPreferencesApi api;
    /**
     * 0 remove, 1 setBool, 2 setString, 3 setInt, 4 setDouble, 5 setEncodedStringList, 6
     * setDeprecatedStringList, 7 clear; any other value means getAll.
     */
    public final int method;

    public SharedPreferencesHandler(SharedPreferencesApi api, int method) {
        this.api = api;
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Object call(List<Object> args) throws Exception {
        // Argument 0 is read for every method: it is the key, or the prefix for clear and getAll.
        // A value of the wrong type throws ClassCastException before any API call.
        String key = (String) args.get(0);
        switch (method) {
            case 0:
                return api.remove(key);
            case 1:
                return api.setBool(key, (Boolean) args.get(1));
            case 2:
                return api.setString(key, (String) args.get(1));
            case 3:
                // setInt takes a Long, so the value first goes through the inherited toLong.
                return api.setInt(key, toLong(args.get(1)));
            case 4:
                return api.setDouble(key, (Double) args.get(1));
            case 5:
                return api.setEncodedStringList(key, (String) args.get(1));
            case 6:
                return api.setDeprecatedStringList(key, (List<String>) args.get(1));
            case 7:
                return api.clear(key, (List<String>) args.get(1));
            default:
                return api.getAll(key, (List<String>) args.get(1));
        }
    }
}
