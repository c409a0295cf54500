// Stand-in for Flutter's accessibility bridge: builds, sends and performs what it is asked,
// recording each so a caller can see it.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import java.util.ArrayList;
import java.util.List;

public class i_2 {
    public final View a;
    public final List<AccessibilityEvent> sentEvents = new ArrayList<>();
    /** Each performed action as {nodeId, action}. */
    public final List<int[]> actions = new ArrayList<>();

    public i_2(View a) {
        this.a = a;
    }

    /** A new event of eventType for the virtual node id. */
    public AccessibilityEvent d(int id, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, id);
        return event;
    }

    public void h(AccessibilityEvent event) {
        // This only stores the event, whereas Flutter's accessibility bridge hands an event to its
        // view's parent, which sends it on.
        sentEvents.add(event);
    }

    public void g(int nodeId, int action) {
        actions.add(new int[] {nodeId, action});
    }
}
