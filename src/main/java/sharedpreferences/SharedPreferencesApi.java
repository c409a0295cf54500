/*
 * Declares the preference operations that the channel handler dispatches to. Every call returns a
 * boxed result and may throw; the handler's call passes that exception on.
 */
package sharedpreferences;

import java.util.List;
import java.util.Map;

/** The SharedPreferences host calls, in the order of their channels. */
public interface SharedPreferencesApi {
    Boolean remove(String key) throws Exception;

    Boolean setBool(String key, Boolean value) throws Exception;

    Boolean setString(String key, String value) throws Exception;

    /**
     * Integer values arrive here as Long.
     */
    Boolean setInt(String key, Long value) throws Exception;

    Boolean setDouble(String key, Double value) throws Exception;

    Boolean setEncodedStringList(String key, String value) throws Exception;

    Boolean setDeprecatedStringList(String key, List<String> value) throws Exception;

    /**
     * clear and getAll take a key prefix and an allow list instead of a single key.
     */
    Boolean clear(String prefix, List<String> allowList) throws Exception;

    Map<String, Object> getAll(String prefix, List<String> allowList) throws Exception;
}
