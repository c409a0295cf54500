/*
 * Exercises DispatchRunnable's branches for indices 0 to 5. Each test builds the runnable with the
 * arguments its index expects, then runs it either directly or on a thread. Index 0 looks up a
 * backend in an EventScheduler, stores the decorated event and reports to a completion callback.
 * Index 1 writes session user data, keys and rollouts into files under a temporary folder. Indices
 * 2 to 4 pass four arguments to ad SDK objects, and Robolectric's captured log shows what arrived.
 * Index 5 initializes an app through FirebaseCorePlugin and settles a TaskCompletionSource.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import backends.DefaultBackend;
import com.google.android.gms.tasks.TaskCompletionSource;
import completion.CompletionCallback;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.qr;
import com.ironsource.rr;
import com.ironsource.xr;
import firebasecore.AppInitResult;
import firebasecore.FirebaseCorePlugin;
import firebasecore.FirebaseOptionsMessage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import metadata.SessionMetadata;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import sessions.FileStore;
import sessions.SessionFileWriter;
import store.EventStore;
import transport.EventContext;
import transport.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableIndex0To5Test {
    /**
     * TemporaryFolder gives each test a fresh root, so session files written by one test never
     * show up in another test's reads.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * JUnit creates a new instance for each test, so this list starts empty every time. Entries
     * arrive in the order of the schedule calls, and a null entry means success.
     */
    private final List<Exception> completions = new ArrayList<>();

    /**
     * The registry holds exactly one backend, keyed by its own name, so any other name passed to
     * schedule is unregistered.
     */
    private EventScheduler scheduler(EventStore store, DefaultBackend backend) {
        Map<String, DefaultBackend> registry = new HashMap<>();
        registry.put(backend.name, backend);
        return new EventScheduler(registry, store);
    }

    /**
     * Index 0 runs synchronously on the calling thread, so when run returns the callback has
     * already fired and completions can be checked.
     */
    private void schedule(EventScheduler scheduler, String backendName, EventContext event) {
        new DispatchRunnable(scheduler, new EventRecord(backendName), (CompletionCallback) completions::add,
                event, 0).run();
    }

    @Test
    public void index0_storesDecoratedEventAndCompletesWithNull() {
        EventStore store = new EventStore();
        EventContext event = new EventContext("click", new byte[] {1, 2}, Collections.singletonMap("k", "v"));
        schedule(scheduler(store, new DefaultBackend("cct")), "cct", event);

        // A single null entry means the callback ran exactly once, with no exception.
        assertEquals(Collections.singletonList((Exception) null), completions);
        List<EventContext> stored = store.loadAll("cct");
        assertEquals(1, stored.size());
        assertEquals("click", stored.get(0).name);
        assertEquals("v", stored.get(0).metadata.get("k"));
        // The input metadata had only "k", so the extra "backend" key shows that the store
        // received the decorated event, not the original.
        assertEquals("cct", stored.get(0).metadata.get("backend"));
    }

    @Test
    public void index0_unknownBackendOrFailingDecorateGoesToCallbackAndStoresNothing() {
        EventStore store = new EventStore();
        EventContext event = new EventContext("click", new byte[0], Collections.<String, String>emptyMap());
        // decorate always throws here, which shows its exception is passed to the callback instead
        // of escaping from run.
        DefaultBackend broken = new DefaultBackend("broken") {
            @Override
            public EventContext decorate(EventContext eventContext) {
                throw new IllegalStateException("decorate failed");
            }
        };
        EventScheduler scheduler = scheduler(store, broken);
        schedule(scheduler, "missing", event);
        schedule(scheduler, "broken", event);

        // Both runs return normally, and each failure arrives as exactly one callback entry, in
        // call order.
        assertEquals(2, completions.size());
        assertTrue(completions.get(0) instanceof IllegalArgumentException);
        assertEquals("Transport backend 'missing' is not registered", completions.get(0).getMessage());
        assertEquals("decorate failed", completions.get(1).getMessage());
        // Neither failure stored anything, so storing only happens after both the lookup and
        // decorate succeed.
        assertTrue(store.loadAll("missing").isEmpty());
        assertTrue(store.loadAll("broken").isEmpty());
    }

    /**
     * Session files are written under a directory named by the session id inside the test's
     * temporary root.
     */
    private SessionMetadata metadata() {
        return new SessionMetadata(new SessionFileWriter(new FileStore(tmp.getRoot())));
    }

    /**
     * The session id is always "s1", so read always looks in root/s1.
     */
    private void writeSession(SessionMetadata metadata, Map<String, String> keys, List<?> rollouts) {
        new DispatchRunnable(metadata, "s1", keys, rollouts, 1).run();
    }

    /**
     * Reads the whole file as UTF-8 JSON. It throws if the file is missing, so each call also
     * checks that the file exists.
     */
    private JSONObject read(String name) throws Exception {
        File file = new File(new File(tmp.getRoot(), "s1"), name);
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * One rollout, a map with a single rolloutId entry. The rollouts-state file stores it inside a
     * rolloutsState array.
     */
    private static final List<?> ROLLOUTS = Collections.singletonList(Collections.singletonMap("rolloutId", "r1"));

    @Test
    public void index1_writesUserIdKeysAndRollouts() throws Exception {
        SessionMetadata metadata = metadata();
        metadata.userId.set("user-1", true);
        writeSession(metadata, Collections.singletonMap("level", "7"), ROLLOUTS);

        assertEquals("user-1", read("user-data").getString("userId"));
        assertEquals("7", read("keys").getString("level"));
        assertEquals("r1", read("rollouts-state").getJSONArray("rolloutsState").getJSONObject(0).getString("rolloutId"));
    }

    @Test
    public void index1_noUserEmptyKeysAndEmptyRolloutsLeaveFilesAlone() throws Exception {
        SessionMetadata metadata = metadata();
        metadata.userId.set("user-1", true);
        writeSession(metadata, Collections.singletonMap("level", "7"), ROLLOUTS);

        // The second write clears the user id and passes empty keys and empty rollouts. The first
        // write's files must survive it unchanged.
        metadata.userId.set(null, false);
        writeSession(metadata, Collections.<String, String>emptyMap(), Collections.emptyList());

        assertEquals("user-1", read("user-data").getString("userId"));
        assertEquals("7", read("keys").getString("level"));
        // The array still has one element, so the empty rollouts list did not replace it.
        assertEquals(1, read("rollouts-state").getJSONArray("rolloutsState").length());
    }

    @Test
    public void index1_failedRolloutsWriteLeavesNoFile() throws Exception {
        SessionMetadata metadata = metadata();
        writeSession(metadata, Collections.<String, String>emptyMap(), ROLLOUTS);
        assertTrue(new File(new File(tmp.getRoot(), "s1"), "rollouts-state").exists());

        // A plain string is not a rollout map, so the rollouts write fails, while the keys write
        // in the same run still succeeds.
        writeSession(metadata, Collections.singletonMap("level", "8"), Collections.singletonList("not a rollout"));

        // The failed write deletes the earlier rollouts-state file instead of leaving its old
        // content behind.
        assertFalse(new File(new File(tmp.getRoot(), "s1"), "rollouts-state").exists());
        assertEquals("8", read("keys").getString("level"));
        // No user id was ever set on this metadata, so user-data is never created.
        assertFalse(new File(new File(tmp.getRoot(), "s1"), "user-data").exists());
    }

    /**
     * ShadowLog keeps messages per tag, and only the newest one is compared. It throws if nothing
     * was logged under the tag.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void indices2To4_reachTheAdSdk() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        IronSourceNativeAdAdapter adapter = new IronSourceNativeAdAdapter();
        JSONObject json = new JSONObject().put("placement", "p1");
        NativeAdSmashListener listener = new NativeAdSmashListener() {};
        // Index 2 takes the adapter, a JSON object, a listener and a string. The expected log line
        // joins their toString forms after "a: ".
        new DispatchRunnable(adapter, json, listener, "server-data", 2).run();
        assertEquals("a: " + adapter + ", " + json + ", " + listener + ", server-data",
                lastLog("IronSourceNativeAdAdapter"));

        LevelPlayNativeAd ad = new LevelPlayNativeAd();
        AdapterNativeAdData data = new AdapterNativeAdData();
        AdapterNativeAdViewBinder binder = new AdapterNativeAdViewBinder();
        AdInfo info = new AdInfo();
        new DispatchRunnable(ad, data, binder, info, 3).run();
        assertEquals("f: " + ad + ", " + data + ", " + binder + ", " + info, lastLog("LevelPlayNativeAd"));

        qr q = new qr();
        rr r = new rr();
        // The same context fills the first and last slot, so the expected message contains it
        // twice.
        new DispatchRunnable(context, q, r, context, 4).run();
        assertEquals("b: " + context + ", " + q + ", " + r + ", " + context, lastLog("xr"));
    }

    /**
     * Only apiKey, appId and authDomain vary between tests; every other option is fixed.
     */
    private static FirebaseOptionsMessage options(String apiKey, String appId, String authDomain) {
        return new FirebaseOptionsMessage(apiKey, appId, "https://db.example", "123", "proj", "bucket", null,
                authDomain);
    }

    /** Runs index 5 as its executor would: on a plain thread, off the main thread. */
    private static TaskCompletionSource<AppInitResult> initialize(FirebaseOptionsMessage options, String name)
            throws InterruptedException {
        TaskCompletionSource<AppInitResult> source = new TaskCompletionSource<>();
        FirebaseCorePlugin plugin = new FirebaseCorePlugin(RuntimeEnvironment.getApplication());
        Thread thread = new Thread(new DispatchRunnable(plugin, options, name, source, 5));
        thread.start();
        // The join waits at most ten seconds. If the runnable is still going by then, the source
        // comes back unsettled and the caller's task assertions fail.
        thread.join(10_000);
        return source;
    }

    @Test
    public void index5_initializesAppWithOptionsAndAuthDomain() throws Exception {
        TaskCompletionSource<AppInitResult> source = initialize(options("key", "1:123:android:abc", "auth.example"), "app-a");

        assertTrue(source.getTask().isSuccessful());
        AppInitResult result = source.getTask().getResult();
        assertEquals("app-a", result.name);
        assertEquals("key", result.options.apiKey);
        assertEquals("1:123:android:abc", result.options.appId);
        assertEquals("proj", result.options.projectId);
        assertNull(result.options.trackingId);
        assertEquals("auth.example", result.options.authDomain);
        // The auth domain is also kept in a static map keyed by app name, and that map outlives a
        // single test.
        assertEquals("auth.example", FirebaseCorePlugin.customAuthDomains.get("app-a"));
    }

    @Test
    public void index5_failuresGoToTheSource() throws Exception {
        // The calls run in order. "app-twice" is initialized twice, so the second attempt meets
        // the app created by the first.
        List<Exception> errors = Arrays.asList(
                initialize(options(null, "id", "d"), "app-no-key").getTask().getException(),
                initialize(options("key", "", "d"), "app-no-id").getTask().getException(),
                initialize(options("key", "id", null), "app-twice").getTask().getException(),
                initialize(options("key", "id", null), "app-twice").getTask().getException());

        assertEquals("ApiKey must be set.", errors.get(0).getMessage());
        assertEquals("ApplicationId must be set.", errors.get(1).getMessage());
        // Failed validation records no auth domain for that app name.
        assertNull(FirebaseCorePlugin.customAuthDomains.get("app-no-key"));
        // A null exception means the first "app-twice" initialization succeeded, even though its
        // auth domain was null.
        assertNull(errors.get(2));
        assertEquals("App named app-twice already exists", errors.get(3).getMessage());

        // On the main thread, Tasks.await refuses to block.
        TaskCompletionSource<AppInitResult> source = new TaskCompletionSource<>();
        // Calling run directly keeps it on Robolectric's main thread. The failure still settles
        // the source instead of being thrown out of run.
        new DispatchRunnable(new FirebaseCorePlugin(RuntimeEnvironment.getApplication()),
                options("key", "id", null), "app-main", source, 5).run();
        assertEquals("Must not be called on the main application thread", source.getTask().getException().getMessage());
    }
}
