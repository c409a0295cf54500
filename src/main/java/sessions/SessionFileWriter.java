/*
 * Serializes session metadata to JSON and writes each piece to its own file in the session's
 * folder. writeUserId and writeKeyData build the JSON and share writeJson, which replaces the
 * file's contents and deletes the file when a write fails, so no half-written file is left behind.
 * rolloutsToJson only builds the string and writes nothing. The delete helpers serve the writer's
 * failure path and callers that remove files.
 */
package sessions;

import android.util.Log;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import utils.CommonUtils;

/** Writes a session's metadata (user id, key data, rollouts) as JSON files in its file store. */
public final class SessionFileWriter {
    private static final String TAG = "SessionFileWriter";
    /**
     * Every JSON file is encoded with this charset.
     */
    public static final Charset CHARSET = StandardCharsets.UTF_8;
    public static final String USER_DATA_FILE = "user-data";
    public static final String KEYS_FILE = "keys";
    public static final String INTERNAL_KEYS_FILE = "internal-keys";

    public final FileStore fileStore;

    public SessionFileWriter(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    /** Writes {"userId": id}; a write failure is logged and the file deleted. */
    public void writeUserId(String sessionId, String id) {
        Map<String, String> data = new HashMap<>();
        data.put("userId", id);
        writeJson(fileStore.getSessionFile(sessionId, USER_DATA_FILE), new JSONObject(data).toString());
    }

    /** Writes the keys as one JSON object, to the internal keys file when isInternal. */
    public void writeKeyData(String sessionId, Map<String, String> keyData, boolean isInternal) {
        // isInternal true picks internal-keys and false picks keys, so the two key sets never
        // share a file.
        File file = fileStore.getSessionFile(sessionId, isInternal ? INTERNAL_KEYS_FILE : KEYS_FILE);
        writeJson(file, new JSONObject(keyData).toString());
    }

    private static void writeJson(File file, String json) {
        Writer writer = null;
        try {
            // FileOutputStream opens the file for overwrite, so earlier contents are replaced
            // rather than appended to.
            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), CHARSET));
            writer.write(json);
            // The flush happens inside the try, so an error raised while emptying the buffer is
            // caught here and leads to the delete.
            writer.flush();
        } catch (IOException e) {
            Log.w(TAG, "Error writing " + file, e);
            safeDelete(file);
        } finally {
            // Runs on success and on failure alike, closing the writer.
            CommonUtils.closeOrLog(writer, "Failed to close " + file);
        }
    }

    /** {"rolloutsState": [...]}, each rollout a map of its fields; anything else throws. */
    public static String rolloutsToJson(List<?> rollouts) throws JSONException {
        JSONArray array = new JSONArray();
        // Every element must be a Map, and the first element that is not one aborts the whole call
        // with nothing returned. An empty list gives {"rolloutsState":[]}.
        for (Object rollout : rollouts) {
            if (!(rollout instanceof Map)) {
                throw new JSONException("Rollout is not a map: " + rollout);
            }
            array.put(new JSONObject((Map<?, ?>) rollout));
        }
        return new JSONObject().put("rolloutsState", array).toString();
    }

    /** Deletes the file if it exists, logging the message when it was deleted. */
    public static void deleteWithMessage(File file, String message) {
        // delete runs only when the file exists, and the message is logged only if the delete
        // succeeded.
        if (file.exists() && file.delete()) {
            Log.i(TAG, message);
        }
    }

    /** Deletes the file if there is one; a failure to delete is logged. */
    public static void safeDelete(File file) {
        if (file != null && file.exists() && !file.delete()) {
            Log.w(TAG, "Could not delete file " + file);
        }
    }
}
