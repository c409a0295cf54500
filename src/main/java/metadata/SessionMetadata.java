/*
 * Pairs a session's file writer with the user id. The id is held in an AtomicMarkableReference, so
 * the id and its mark change together atomically; it starts null and unmarked.
 */
package metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import sessions.SessionFileWriter;

/** A session's metadata: the current user id (marked when not yet written) and its file writer. */
public final class SessionMetadata {
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);
    public final SessionFileWriter fileWriter;

    public SessionMetadata(SessionFileWriter fileWriter) {
        this.fileWriter = fileWriter;
    }
}
