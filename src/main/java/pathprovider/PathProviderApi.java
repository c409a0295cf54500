/*
 * PathProviderHandler reaches these methods by indices 0 to 6, in this order.
 * getExternalStoragePaths gets its directory as a Long, widened from the codec's Integer.
 */
package pathprovider;

import java.util.List;

/** The PathProvider host calls, in the order of their channels. */
public interface PathProviderApi {
    String getTemporaryPath() throws Exception;

    String getApplicationSupportPath() throws Exception;

    String getApplicationDocumentsPath() throws Exception;

    String getApplicationCachePath() throws Exception;

    String getExternalStoragePath() throws Exception;

    List<String> getExternalCachePaths() throws Exception;

    List<String> getExternalStoragePaths(Long directory) throws Exception;
}
