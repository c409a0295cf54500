/*
 * Robolectric tests for the many roles of DispatchAdapter; the constructor argument and a kind
 * number pick the role. The roles covered are font provider client, font style reader, telemetry
 * binder call, scheduler config source, cascading-menu hover listener, regex cache, crash settings
 * parser, token refresh failure listener, several task continuations, and a startup success
 * continuation. Each test wraps a fake or stub target and drives the adapter through the interface
 * method of that role. It then checks the target's recorded state. The main looper is advanced by
 * hand wherever the code posts work.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import auth.RefresherHolder;
import auth.TokenRefresher;
import auth.TokenResult;
import auth.TotpSecretInfo;
import callback.ResultCallback;
import clock.Clock;
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.internal.r_2;
import com.google.android.gms.common.internal.v_2;
import com.google.android.gms.internal.firebase_auth_api.zzahs;
import com.google.android.gms.internal.firebase_auth_api.zzahy;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import common.RefreshException;
import compat.InsetsBuilder30;
import config.PriorityConfig;
import crash.AppData;
import crash.CrashController;
import crash.ReportSender;
import com.google.firebase.crashlytics.ReportEndpoint;
import crashsettings.SettingsData;
import fonts.BoundedCache;
import fonts.FontInfo;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;
import menu.CascadingPopup;
import menu.MenuItemModel;
import menu.MenuModel;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import plugins.PluginHost;
import scheduling.SchedulerConfig;
import scheduling.SchedulerFlag;
import settings.SettingsTransform;
import setup.SetupComponent;
import supply.ValueSource;
import transport.Priority;

@RunWith(RobolectricTestRunner.class)
public class DispatchAdapterRolesTest {

    /** A font provider that answers a query with one row: the selection and its argument. */
    public static class FontProvider extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * args must hold at least one element, because the row echoes args[0].
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {selection, args[0]});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Advances the main looper's clock by millis and runs every task that becomes due in that
     * time.
     */
    private static void idleMain(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void fontProviderQueriesWithFixedSelectionAndNullWithoutProvider() {
        Robolectric.setupContentProvider(FontProvider.class, "test.fonts");
        Uri uri = Uri.parse("content://test.fonts/fonts");
        DispatchAdapter client = new DispatchAdapter(RuntimeEnvironment.getApplication(), uri);
        // The client supplies its own selection; the caller passes only the projection and the
        // selection argument.
        Cursor cursor = client.query(uri, new String[] {"selection", "arg"}, new String[] {"Serif"});
        assertTrue(cursor.moveToFirst());
        assertEquals("query = ?", cursor.getString(0));
        assertEquals("Serif", cursor.getString(1));
        cursor.close();
        client.close();

        // No provider is registered for this authority, so query returns null instead of throwing.
        Uri none = Uri.parse("content://no.such.provider/fonts");
        DispatchAdapter missing = new DispatchAdapter(RuntimeEnvironment.getApplication(), none);
        assertNull(missing.query(none, null, new String[] {"Serif"}));
        missing.close();
    }

    @Test
    public void fontStyleIsReadFromFontInfo() {
        DispatchAdapter styles = new DispatchAdapter(null, 0);
        // Weight and italic flag are read from the FontInfo passed in, e.g. weight 700 with italic
        // true.
        assertEquals(700, styles.getWeight(new FontInfo(700, true)));
        assertTrue(styles.isItalic(new FontInfo(700, true)));
        assertFalse(styles.isItalic(new FontInfo(400, false)));
    }

    @Test
    public void telemetryCallTransactsCodeOneWithDataThenCompletesSource() throws Exception {
        List<String> received = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the caller wrote the TelemetryService descriptor
                // first, so the header is checked before anything is read.
                data.enforceInterface(TelemetryService.DESCRIPTOR);
                // The expected "1 1 1" prefix pins transaction code 1, flags 1 and a leading int 1
                // before the parceled object.
                String head = code + " " + flags + " " + data.readInt();
                v_2 sent = (v_2) v_2.CREATOR.createFromParcel(data);
                StringBuilder records = new StringBuilder();
                for (r_2 r : sent.invocations) {
                    records.append(Arrays.asList(r.a, r.b, r.c, r.d, r.e, r.f, r.g, r.h, r.i));
                }
                // A dataAvail() of 0 shows that nothing is written after the parceled object.
                received.add(head + " " + sent.apiVersion + " " + records + " " + data.dataAvail());
                return true;
            }
        };
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The first call sends two records of nine fields each and completes source. The second
        // sends an empty list, which shows up as two adjacent spaces in its string.
        new DispatchAdapter(new v_2(12, Arrays.asList(new r_2(3, 4, 5, 6L, 7L, "signIn", null, 8, 9),
                new r_2(10, 11, 12, 13L, 14L, "a", "b", 15, -1))), 0)
                .accept(new TelemetryClientImpl(new TelemetryService(binder)), source);
        new DispatchAdapter(new v_2(9, Collections.emptyList()), 0)
                .accept(new TelemetryClientImpl(new TelemetryService(binder)), new TaskCompletionSource<>());
        assertEquals(Arrays.asList("1 1 1 12 [3, 4, 5, 6, 7, signIn, null, 8, 9][10, 11, 12, 13, 14, a, b, 15, -1] 0",
                "1 1 1 9  0"), received);
        // The source completes successfully with a null result once the transaction is made.
        assertTrue(source.getTask().isSuccessful());
        assertNull(source.getTask().getResult());
    }

    @Test
    public void schedulerConfigForEachPriorityAndMissingClock() {
        Clock clock = () -> 42L;
        // get() builds the config around the clock the ValueSource supplies, and the config keeps
        // that same object.
        SchedulerConfig config = (SchedulerConfig) new DispatchAdapter((ValueSource) () -> clock, 0).get();
        assertSame(clock, config.clock);
        PriorityConfig def = (PriorityConfig) config.configs.get(Priority.DEFAULT);
        PriorityConfig highest = (PriorityConfig) config.configs.get(Priority.HIGHEST);
        PriorityConfig veryLow = (PriorityConfig) config.configs.get(Priority.VERY_LOW);
        // Expected delays in ms: DEFAULT waits 30 s with a one-day maximum, HIGHEST waits 1 s with
        // a one-day maximum, VERY_LOW uses one day for both.
        assertEquals(Arrays.asList(30000L, 86400000L, 1000L, 86400000L, 86400000L, 86400000L),
                Arrays.asList(def.delayMillis, def.maxDelayMillis, highest.delayMillis,
                        highest.maxDelayMillis, veryLow.delayMillis, veryLow.maxDelayMillis));
        assertTrue(def.flags.isEmpty() && highest.flags.isEmpty());
        // Only VERY_LOW carries a flag, DEVICE_IDLE.
        assertEquals(EnumSet.of(SchedulerFlag.DEVICE_IDLE), veryLow.flags);

        // A null clock fails with a NullPointerException whose message names the missing property.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new DispatchAdapter((ValueSource) () -> null, 0).get());
        assertEquals("missing required property: clock", e.getMessage());
    }

    @Test
    public void onConnectedAlwaysThrows() {
        // Both targets tried make onConnected throw: NullPointerException with a null target,
        // ClassCastException with a string.
        assertThrows(NullPointerException.class, () -> new DispatchAdapter(null, 0).onConnected(null));
        assertThrows(ClassCastException.class, () -> new DispatchAdapter("target", 0).onConnected(null));
    }

    @Test
    public void hoverEnterOpensSubmenuAfter200msClosingTheNextMenu() {
        // The popup stack starts as root, open, deeper; hovering a submenu item of root must,
        // after 200 ms, close everything above root and show sub.
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel root = new MenuModel();
        MenuModel open = new MenuModel();
        MenuModel deeper = new MenuModel();
        MenuModel sub = new MenuModel();
        popup.show(root);
        popup.show(open);
        popup.show(deeper);
        DispatchAdapter listener = new DispatchAdapter(popup, 0);

        listener.onHoverEnter(root, new MenuItemModel(sub));
        // At 199 ms nothing has changed; the delayed work runs exactly at the 200 ms mark.
        idleMain(199);
        assertEquals(3, popup.showingMenus.size());
        idleMain(1);
        // Menus above root were closed and sub was opened, leaving [root, sub].
        assertEquals(2, popup.showingMenus.size());
        assertSame(root, popup.showingMenus.get(0).menu);
        assertSame(sub, popup.showingMenus.get(1).menu);
    }

    @Test
    public void secondHoverDropsFirstAndExitOrUnshownMenuCancels() {
        CascadingPopup popup = new CascadingPopup(new Handler(Looper.getMainLooper()));
        MenuModel root = new MenuModel();
        MenuModel first = new MenuModel();
        MenuModel second = new MenuModel();
        popup.show(root);
        DispatchAdapter listener = new DispatchAdapter(popup, 0);

        listener.onHoverEnter(root, new MenuItemModel(first));
        // The second hover replaces the pending first one, so only second is opened.
        listener.onHoverEnter(root, new MenuItemModel(second));
        idleMain(200);
        assertEquals(2, popup.showingMenus.size());
        assertSame(second, popup.showingMenus.get(1).menu);

        // The hover exit cancels this pending open, and a hover over a menu that is not showing
        // opens nothing, so second is still shown after 1000 ms.
        listener.onHoverEnter(root, new MenuItemModel(first));
        listener.onHoverExit(root, new RoboMenuItem());
        listener.onHoverEnter(new MenuModel(), new MenuItemModel(first));
        idleMain(1000);
        assertSame(second, popup.showingMenus.get(1).menu);
    }

    @Test
    public void regexCacheCompilesOnceAndEvictsPastItsSize() {
        // Cache that holds at most two compiled patterns.
        DispatchAdapter cache = new DispatchAdapter(2);
        Pattern a = cache.getPattern("a+");
        // The same source string returns the same Pattern object, so nothing is compiled again.
        assertSame(a, cache.getPattern("a+"));
        cache.getPattern("b+");
        cache.getPattern("c+");
        // Adding a third pattern evicts a+, leaving b+ and c+ in that order, so a+ must be
        // compiled anew.
        assertEquals(Arrays.asList("b+", "c+"), new ArrayList<>(((BoundedCache) cache.target).entries.keySet()));
        assertNotSame(a, cache.getPattern("a+"));

        // A pattern that fails to compile throws and is not cached.
        assertThrows(PatternSyntaxException.class, () -> cache.getPattern("("));
        assertFalse(((BoundedCache) cache.target).entries.containsKey("("));
    }

    @Test
    public void parseSettingsVersion3WithAndWithoutOptionalKeys() throws Exception {
        DispatchAdapter parser = new DispatchAdapter(null, 0);
        // Version 3 with every optional key: expires_at is taken as given, and the session and
        // feature values override the defaults.
        SettingsData full = parser.parseSettings(new JSONObject("{\"settings_version\":3,\"cache_duration\":10,"
                + "\"session\":{\"max_custom_exception_events\":64},\"features\":{\"collect_anrs\":true},"
                + "\"expires_at\":1234,\"on_demand_backoff_step_duration_seconds\":5}"));
        assertEquals(1234L, full.expiresAtMillis);
        assertEquals(64, full.sessionLimits.maxCustomExceptionEvents);
        assertTrue(full.featureFlags.collectReports && full.featureFlags.collectAnrs);
        assertFalse(full.featureFlags.collectBuildIds);
        assertEquals(5, full.onDemandBackoffStepDurationSeconds);

        long before = System.currentTimeMillis();
        // Without expires_at the expiry is now plus one hour (3600000 ms), checked against
        // timestamps taken before and after parsing.
        SettingsData bare = parser.parseSettings(new JSONObject("{\"settings_version\":3,\"features\":{}}"));
        long after = System.currentTimeMillis();
        assertTrue(bare.expiresAtMillis >= before + 3600000L && bare.expiresAtMillis <= after + 3600000L);
        // Missing keys fall back to the defaults: 8 custom exception events, an upload rate of
        // 10.0 per minute, a backoff base of 1.2 and a 60 s step.
        assertEquals(8, bare.sessionLimits.maxCustomExceptionEvents);
        assertEquals(Arrays.asList(10.0, 1.2, 60.0), Arrays.asList(bare.onDemandUploadRatePerMinute,
                bare.onDemandBackoffBase, (double) bare.onDemandBackoffStepDurationSeconds));

        // In version 3 the features object is required, so leaving it out throws JSONException.
        assertThrows(JSONException.class, () -> parser.parseSettings(new JSONObject("{\"settings_version\":3}")));
    }

    @Test
    public void parseSettingsOtherVersionGivesTheSameDefaults() throws Exception {
        DispatchAdapter parser = new DispatchAdapter(null, 0);
        SettingsData parsed = parser.parseSettings(new JSONObject("{\"settings_version\":3,\"features\":{}}"));
        // Version 2 needs no features object; despite cache_duration 1, its expiry matches the
        // bare version 3 result within 1000 ms, and every other default matches as well.
        SettingsData other = parser.parseSettings(new JSONObject("{\"settings_version\":2,\"cache_duration\":1}"));
        assertTrue(Math.abs(other.expiresAtMillis - parsed.expiresAtMillis) < 1000L);
        assertEquals(parsed.sessionLimits.maxCustomExceptionEvents, other.sessionLimits.maxCustomExceptionEvents);
        assertEquals(Arrays.asList(parsed.featureFlags.collectReports, parsed.featureFlags.collectAnrs,
                        parsed.featureFlags.collectBuildIds, parsed.onDemandUploadRatePerMinute,
                        parsed.onDemandBackoffBase, parsed.onDemandBackoffStepDurationSeconds),
                Arrays.asList(other.featureFlags.collectReports, other.featureFlags.collectAnrs,
                        other.featureFlags.collectBuildIds, other.onDemandUploadRatePerMinute,
                        other.onDemandBackoffBase, other.onDemandBackoffStepDurationSeconds));
    }

    @Test
    public void refreshFailureWalksTheBackOffLadderAndPostsTheRefresh() {
        int[] runs = {0};
        TokenRefresher refresher = new TokenRefresher(new Handler(Looper.getMainLooper()), () -> runs[0]++);
        DispatchAdapter listener = new DispatchAdapter(new RefresherHolder(refresher), 0);
        // Pairs of delay before the failure and expected delay after it, in seconds: 30 gives 60,
        // 480 gives 960, 960 stays at 960, 45 gives 30.
        long[][] ladder = {{30, 60}, {480, 960}, {960, 960}, {45, 30}};
        for (long[] step : ladder) {
            refresher.delaySeconds = step[0];
            long before = System.currentTimeMillis();
            listener.onFailure(new RefreshException("expired"));
            long after = System.currentTimeMillis();
            assertEquals(step[1], refresher.delaySeconds);
            // The next refresh time is now plus the new delay, and the posted refresh runs exactly
            // when that delay has passed, not 1 ms before.
            assertTrue(refresher.nextRefreshMillis >= before + step[1] * 1000L
                    && refresher.nextRefreshMillis <= after + step[1] * 1000L);
            int ran = runs[0];
            idleMain(step[1] * 1000L - 1);
            assertEquals(ran, runs[0]);
            idleMain(1);
            assertEquals(ran + 1, runs[0]);
        }
        refresher.delaySeconds = 30;
        // A failure that is not a RefreshException leaves the delay unchanged.
        listener.onFailure(new IllegalStateException("other"));
        assertEquals(30, refresher.delaySeconds);
    }

    @Test
    public void tokenSuccessCompletesSourceWithTokenResult() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // The success listener completes the source with a TokenResult that holds only the token
        // string.
        Tasks.forResult((Object) "id-token").addOnSuccessListener(new DispatchAdapter(source));
        // Success listeners are posted to the main thread, so the looper must run before the
        // result can be read.
        idleMain(0);
        TokenResult result = (TokenResult) source.getTask().getResult();
        assertEquals("id-token", result.token);
        assertNull(result.expiresAtMillis);
        assertNull(result.claims);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Task<Object> chain(Task<Object> task, DispatchAdapter continuation) {
        // Idling the main looper lets the continuation run so the returned task is finished before
        // the caller reads it.
        Task<Object> next = task.continueWithTask((Continuation) continuation);
        idleMain(0);
        return next;
    }

    @Test
    public void recaptchaTokenOrFailOpenTokenIsPassedToTheWrappedCall() {
        // Kind 16 wraps a function from token to task; the function gets the previous task's
        // result, or "NO_RECAPTCHA" when that task failed.
        DispatchAdapter wrapper = new DispatchAdapter(
                new kotlin.jvm.internal.i_2(token -> Tasks.forResult("called with " + token)), 16);
        assertEquals("called with tok", chain(Tasks.forResult("tok"), wrapper).getResult());
        assertEquals("called with NO_RECAPTCHA",
                chain(Tasks.forException(new IllegalStateException("no token")), wrapper).getResult());
    }

    @Test
    public void totpEnrollmentResponseBecomesSecretInfo() {
        FirebaseAuth auth = new FirebaseAuth();
        DispatchAdapter adapter = new DispatchAdapter(auth, 0);
        // The response fields map onto secret key, algorithm, code length, interval, deadline and
        // session, and the info keeps the auth object given to the adapter.
        TotpSecretInfo info = (TotpSecretInfo) chain(Tasks.forResult(
                new zzahy("session", 30, 6, 99L, "SHA1", "SECRET")), adapter).getResult();
        assertEquals(Arrays.asList("SECRET", "SHA1", 6, 30, 99L, "session"), Arrays.asList(info.secretKey,
                info.hashingAlgorithm, info.codeLength, info.codeIntervalSeconds, info.enrollmentDeadline,
                info.sessionInfo));
        assertSame(auth, info.auth);

        IllegalStateException failure = new IllegalStateException("backend");
        // A failed upstream task passes its exception through unchanged.
        assertSame(failure, chain(Tasks.forException(failure), adapter).getException());

        // A response of another type fails with IllegalArgumentException whose message names the
        // actual class.
        Exception wrongType = chain(Tasks.forResult(new zzahs()), adapter).getException();
        assertTrue(wrongType instanceof IllegalArgumentException);
        assertTrue(wrongType.getMessage().endsWith("but was " + zzahs.class.getName() + "."));

        // A response with an empty secret key is also rejected with IllegalArgumentException.
        assertTrue(chain(Tasks.forResult(new zzahy("session", 30, 6, 99L, "SHA1", "")), adapter)
                .getException() instanceof IllegalArgumentException);
    }

    @Test
    public void startupSettingsSendCachedReportsThenSignalCompletion() {
        // The controller has one open session, "s1"; the endpoint records each upload as
        // "appId:payload".
        CrashController controller = new CrashController(new ReportSender(new ReportEndpoint()), new AppData("app-1"));
        controller.openSessions.put("s1", "crash");
        DispatchAdapter adapter = new DispatchAdapter(new ResultCallback(controller) {
            @Override public void reply(Object reply) {}
        }, 0);

        // A null settings result completes with null, sends nothing and leaves startupCompletion
        // pending.
        Task<Object> none = Tasks.forResult(null).onSuccessTask(adapter);
        idleMain(0);
        assertTrue(none.isSuccessful());
        assertNull(none.getResult());
        assertTrue(controller.reportSender.endpoint.received.isEmpty());
        assertFalse(controller.startupCompletion.getTask().isComplete());

        // With default settings the open session is sent once, as "app-1:crash", and
        // startupCompletion then succeeds.
        Task<Object> sent = Tasks.<Object>forResult(SettingsTransform.defaultSettings(null)).onSuccessTask(adapter);
        idleMain(0);
        assertTrue(sent.isSuccessful());
        assertEquals(Collections.singletonList("app-1:crash"), controller.reportSender.endpoint.received);
        assertTrue(controller.startupCompletion.getTask().isSuccessful());
    }

    @Test
    public void constructorsPickTheirKinds() {
        // Each constructor overload sets a fixed kind: activity 13, invocation handler 9,
        // TaskCompletionSource 17, SetupComponent 19, int 25, no argument 6, PluginHost 27.
        DispatchAdapter activity = new DispatchAdapter(Robolectric.buildActivity(SignInHubActivity.class).get());
        assertEquals(13, activity.kind);
        List<String> calls = new ArrayList<>();
        // The handler is wrapped as a WebMessagePortBoundaryInterface proxy; calling toString on
        // it goes through the handler and is the only call recorded.
        DispatchAdapter port = new DispatchAdapter((proxy, method, args) -> {
            calls.add(method.getName());
            return "port";
        });
        assertEquals(9, port.kind);
        assertTrue(port.target instanceof WebMessagePortBoundaryInterface);
        assertEquals("port", port.target.toString());
        assertEquals(Collections.singletonList("toString"), calls);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        assertEquals(Arrays.asList(17, 19, 25, 6, 27), Arrays.asList(new DispatchAdapter(source).kind,
                new DispatchAdapter(new SetupComponent()).kind, new DispatchAdapter(3).kind,
                new DispatchAdapter().kind, new DispatchAdapter(new PluginHost()).kind));
        // The no-argument adapter's target is a new AtomicBoolean set to false.
        assertFalse(((AtomicBoolean) new DispatchAdapter().target).get());
        assertTrue(new DispatchAdapter(3).target instanceof BoundedCache);
        // With the (int, int) constructor the first number picks the target: 4 gives an
        // InsetsBuilder30, 11 and 22 give null, 7 gives an empty HashMap.
        assertTrue(new DispatchAdapter(4, 0).target instanceof InsetsBuilder30);
        assertNull(new DispatchAdapter(11, 0).target);
        assertNull(new DispatchAdapter(22, 0).target);
        assertEquals(new HashMap<>(), new DispatchAdapter(7, 0).target);
    }
}
