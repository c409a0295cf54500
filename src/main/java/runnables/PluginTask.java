/*
 * Runs as pooled work and answers one waiting task. run copies the app's options field by field
 * into an options message, in the order that the message's constructor takes them. It looks up the
 * auth domain by app name in the plugin class's static customAuthDomains map, then completes the
 * source with a result that carries the app's name. The map is read at run time, so a domain
 * recorded after this runs is not seen.
 */
package runnables;

import com.google.android.gms.tasks.TaskCompletionSource;
import firebaseapp.FirebaseApp;
import firebaseapp.FirebaseOptions;
import firebasecore.AppInitResult;
import firebasecore.FirebaseCorePlugin;
import firebasecore.FirebaseOptionsMessage;

/**
 * A plugin's pooled work; kind 20 (the only one): completes the source with the app's
 * AppInitResult, its options carrying the auth domain recorded for the app's name.
 */
public final class PluginTask implements Runnable {
    private final FirebaseCorePlugin plugin;
    private final FirebaseApp app;
    private final TaskCompletionSource<AppInitResult> source;
    private final int kind;

    public PluginTask(FirebaseCorePlugin plugin, FirebaseApp app, TaskCompletionSource<AppInitResult> source, int kind) {
        this.plugin = plugin;
        this.app = app;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void run() {
        // An exception that escaped run would leave the source's task never completed, so every
        // failure goes to setException instead.
        try {
            FirebaseOptions o = app.options;
            FirebaseOptionsMessage options = new FirebaseOptionsMessage(o.apiKey, o.appId, o.databaseUrl,
                    o.messagingSenderId, o.projectId, o.storageBucket, o.trackingId,
                    FirebaseCorePlugin.customAuthDomains.get(app.name));
            source.setResult(new AppInitResult(app.name, options));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
