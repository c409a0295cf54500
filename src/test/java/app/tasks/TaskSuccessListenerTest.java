/*
 * Checks that a TaskSuccessListener hands a successful task's result to its callback.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskSuccessListenerTest {
    @Test
    public void forwardsTheTaskResultToTheCallback() {
        List<Object> results = new ArrayList<>();
        Tasks.forResult("done").addOnSuccessListener(new TaskSuccessListener(2, results::add));
        // Play services posts success listeners added without an executor to the main thread, so
        // the main looper is drained before the result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("done"), results);
    }
}
