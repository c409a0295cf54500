package android.support.v4.media;

import androidx.lifecycle.Lifecycle;

import binding.ActivityBinding;

import host.HostActivity;

import io.flutter.embedding.engine.plugins.lifecycle.HiddenLifecycleReference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import model.Details;

import plugin.BindingCallback;
import plugin.BindingListener;

/**
 * The fields are typed Object, and the add methods cast them to Set at use, starting a fresh Set
 * where the field holds none yet.
 */
public final class ActivityBindingImpl implements ActivityBinding {
    public Object activity;
    public Object lifecycle;
    public Object sessions;
    public Object listeners;
    public Object callbacks;
    public Object pendingRequests;
    public Object results;
    public Object reference;

    /**
     * Arguments are stored as given, so listeners and callbacks hold Strings here until the first add
     * puts a fresh Set in their place.
     */
    public ActivityBindingImpl(String activity, String lifecycle, ArrayList sessions, String listeners, String callbacks, String pendingRequests, String results, Details reference) {
        this.activity = activity;
        this.lifecycle = lifecycle;
        this.sessions = sessions;
        this.listeners = listeners;
        this.callbacks = callbacks;
        this.pendingRequests = pendingRequests;
        this.results = results;
        this.reference = reference;
    }

    /**
     * Because listeners is a Set, adding a listener already present leaves it unchanged.
     */
    @Override
    public final void addListener(BindingListener listener) {
        if (!(this.listeners instanceof Set)) {
            this.listeners = new HashSet();
        }
        ((Set) this.listeners).add(listener);
    }

    @Override
    public final void addCallback(BindingCallback callback) {
        if (!(this.callbacks instanceof Set)) {
            this.callbacks = new HashSet();
        }
        ((Set) this.callbacks).add(callback);
    }

    /**
     * All six collections start as fresh, empty HashSets, and the lifecycle is stored wrapped in a
     * HiddenLifecycleReference.
     */
    public ActivityBindingImpl(HostActivity activity, Lifecycle lifecycle) {
        this.sessions = new HashSet();
        this.listeners = new HashSet();
        this.callbacks = new HashSet();
        this.pendingRequests = new HashSet();
        this.results = new HashSet();
        this.reference = new HashSet();
        this.activity = activity;
        this.lifecycle = new HiddenLifecycleReference(lifecycle);
    }
}
