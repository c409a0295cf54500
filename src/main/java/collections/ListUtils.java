/*
 * Builds a mutable list from any number of arguments.
 */
package collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    public static List<Object> listOf(Object... items) {
        // Copying into an ArrayList gives a list that can grow and no longer depends on the
        // argument array, whereas Arrays.asList alone has a fixed size.
        return new ArrayList<>(Arrays.asList(items));
    }
}
