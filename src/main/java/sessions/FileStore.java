/*
 * Maps a session id and a file name to a file under the root, creating the session folder on
 * demand; the id is used directly as the folder name.
 */
package sessions;

import java.io.File;

/** Session files: one folder per session under the root folder. */
public final class FileStore {
    private final File root;

    public FileStore(File root) {
        this.root = root;
    }

    /** The named file of a session; its folder is created when missing. */
    public File getSessionFile(String sessionId, String name) {
        File dir = new File(root, sessionId);
        dir.mkdirs();
        return new File(dir, name);
    }
}
