/*
 * Queries one content provider by Uri, projection and selection arguments until close releases it.
 */
package provider;

import android.database.Cursor;
import android.net.Uri;

/** A query on one content provider, released by close(). */
public interface ContentQueryWrapper {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
