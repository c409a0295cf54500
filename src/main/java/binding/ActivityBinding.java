/*
 * The registration points given to a plugin bound to an activity: listeners and callbacks.
 */
package binding;

import plugin.BindingCallback;
import plugin.BindingListener;

/** What a plugin bound to an activity may register. */
public interface ActivityBinding {
    void addListener(BindingListener listener);

    void addCallback(BindingCallback callback);
}
