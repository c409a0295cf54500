/*
 * Robolectric tests for PigeonSetupUtils. Messages are encoded with PlainCodec and pushed through
 * a FlutterEngineStub, which records each channel's handler and task queue. The DispatchAdapter
 * messenger hands the engine to the setup calls. Handlers call dynamic proxies that log every call
 * into the shared calls list. For each API the tests check that every channel reaches the method
 * of the same name, which channels share a background queue, how failures are encoded in replies,
 * and that setup with a null api leaves every channel answering null. The later tests cover the
 * string, logging, failure and range helpers.
 */
package android.support.v4.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.util.Log;
import app.dispatch.DispatchAdapter;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.o9_2;
import googlesignin.GoogleSignInApi;
import io.flutter.embedding.engine.FlutterEngineStub;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import messaging.MessageSender;
import messaging.PlainCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import pathprovider.PathProviderApi;
import queue.TaskQueue;
import results.FailureResult;
import results.ResultError;
import results.ResultException;
import sharedpreferences.SharedPreferencesApi;
import urllauncher.UrlLauncherApi;

@RunWith(RobolectricTestRunner.class)
public class PigeonSetupUtilsTest {
    /**
     * Channel prefixes; a method name is appended to form each full channel name, e.g. GSI +
     * "signIn".
     */
    private static final String GSI = "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.";
    private static final String PP = "dev.flutter.pigeon.path_provider_android.PathProviderApi.";
    private static final String SP = "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.";
    private static final String UL = "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.";

    /**
     * The stub records handlers and queues per channel; send() reads the reply right after
     * engine.send returns, so the replies asserted here arrive during that call.
     */
    private final FlutterEngineStub engine = new FlutterEngineStub();
    private final DispatchAdapter messenger = new DispatchAdapter(engine);
    /**
     * Shared log of "name[args]" entries written by every proxy from api(); helpers clear it
     * before each check.
     */
    private final List<String> calls = new ArrayList<>();

    /** Sends message "from Dart" on channel and returns the decoded reply. */
    private Object send(String channel, Object message) {
        // Starts as "no reply" so that a channel that never answers is told apart from one that
        // replies with an encoded null.
        Object[] reply = {"no reply"};
        engine.send(channel, PlainCodec.INSTANCE.encodeMessage(message),
                bytes -> reply[0] = PlainCodec.INSTANCE.decodeMessage(bytes));
        return reply[0];
    }

    /** An api that records "name[args]" and returns result, or throws it when it is a Throwable. */
    private <T> T api(Class<T> type, Object result) {
        // A JDK dynamic proxy routes every interface method to this one handler, so a single
        // result value serves all methods, and void methods get null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, args) -> {
            // A call with no arguments arrives with args null and is logged as "name[]";
            // setBool("flag", true) is logged as "setBool[flag, true]".
            calls.add(m.getName() + (args == null ? "[]" : Arrays.toString(args)));
            // Throwable results let the error tests below see how a handler turns an api failure
            // into a reply.
            if (result instanceof Throwable) {
                throw (Throwable) result;
            }
            return m.getReturnType() == void.class ? null : result;
        }));
    }

    /** Each channel prefix+name reaches the api method of that name. */
    private void assertEachChannelCallsItsMethod(String prefix, String... names) {
        for (String name : names) {
            calls.clear();
            // Three nulls are sent whatever the method's arity; only the name before '[' in the
            // first logged call is compared.
            send(prefix + name, Arrays.asList(null, null, null));
            assertEquals(name, calls.get(0).substring(0, calls.get(0).indexOf('[')));
        }
    }

    /**
     * A HashSet collapses shared queues, so its size is the number of distinct queues the channels
     * use, with null counted as one.
     */
    private HashSet<TaskQueue> queuesOf(String prefix, String... names) {
        HashSet<TaskQueue> queues = new HashSet<>();
        for (String name : names) {
            queues.add(engine.queues.get(prefix + name));
        }
        return queues;
    }

    private void assertCleared(String prefix, String... names) {
        for (String name : names) {
            // Each cleared channel must still answer with a decoded null; a channel that never
            // replied would leave "no reply" and fail this check.
            assertNull(send(prefix + name, Collections.emptyList()));
        }
    }

    @Test
    public void googleSignInChannelsCallTheirMethodsAndShareOneQueueForTokens() {
        String[] names = {"init", "signInSilently", "signIn", "getAccessToken", "signOut", "disconnect",
                "isSignedIn", "clearAuthCache", "requestScopes"};
        PigeonSetupUtils.setUpGoogleSignInApi(messenger, api(GoogleSignInApi.class, "token"));

        // A successful call replies with a one-element list holding the result, and both Dart
        // arguments reach the api unchanged.
        assertEquals(Collections.singletonList("token"), send(GSI + "getAccessToken", Arrays.asList("a@b.c", true)));
        assertEquals(Collections.singletonList("getAccessToken[a@b.c, true]"), calls);
        assertEachChannelCallsItsMethod(GSI, names);
        // getAccessToken and clearAuthCache share one background queue, while signIn is registered
        // with no queue.
        TaskQueue shared = engine.queues.get(GSI + "getAccessToken");
        assertNotNull(shared);
        assertSame(shared, engine.queues.get(GSI + "clearAuthCache"));
        assertNull(engine.queues.get(GSI + "signIn"));

        // A null api clears every handler installed above.
        PigeonSetupUtils.setUpGoogleSignInApi(messenger, null);
        assertCleared(GSI, names);
    }

    @Test
    public void pathProviderChannelsEachHaveTheirOwnQueue() {
        String[] names = {"getTemporaryPath", "getApplicationSupportPath", "getApplicationDocumentsPath",
                "getApplicationCachePath", "getExternalStoragePath", "getExternalCachePaths", "getExternalStoragePaths"};
        PigeonSetupUtils.setUpPathProviderApi(messenger, api(PathProviderApi.class, "/tmp"));

        assertEquals(Collections.singletonList("/tmp"), send(PP + "getTemporaryPath", Collections.emptyList()));
        assertEachChannelCallsItsMethod(PP, names);
        // Seven channels and seven distinct non-null queues: each path channel has a queue of its
        // own.
        HashSet<TaskQueue> queues = queuesOf(PP, names);
        assertEquals(7, queues.size());
        assertTrue(!queues.contains(null));

        PigeonSetupUtils.setUpPathProviderApi(messenger, null);
        assertCleared(PP, names);
    }

    @Test
    public void sharedPreferencesChannelsShareOneQueueAndReportErrors() {
        String[] names = {"remove", "setBool", "setString", "setInt", "setDouble", "setEncodedStringList",
                "setDeprecatedStringList", "clear", "getAll"};
        PigeonSetupUtils.setUpSharedPreferencesApi(messenger, api(SharedPreferencesApi.class, true));

        assertEquals(Collections.singletonList(true), send(SP + "setBool", Arrays.asList("flag", true)));
        assertEquals(Collections.singletonList("setBool[flag, true]"), calls);
        // The codec gives small whole numbers as Integer; setInt takes a Long.
        calls.clear();
        send(SP + "setInt", Arrays.asList("n", 5));
        assertEquals(Collections.singletonList("setInt[n, 5]"), calls);
        assertEachChannelCallsItsMethod(SP, names);
        HashSet<TaskQueue> queues = queuesOf(SP, names);
        // All nine channels share a single non-null background queue.
        assertEquals(1, queues.size());
        assertNotNull(queues.iterator().next());

        // A ResultError thrown by the api is replied as the list [code, message, details].
        PigeonSetupUtils.setUpSharedPreferencesApi(messenger, api(SharedPreferencesApi.class,
                new ResultError("bad", "it failed", "why")));
        assertEquals(Arrays.asList("bad", "it failed", "why"), send(SP + "remove", Collections.singletonList("k")));
        // Any other throwable is replied as [simple class name, toString(), null].
        PigeonSetupUtils.setUpSharedPreferencesApi(messenger, api(SharedPreferencesApi.class,
                new IllegalStateException("boom")));
        assertEquals(Arrays.asList("IllegalStateException", "java.lang.IllegalStateException: boom", null),
                send(SP + "remove", Collections.singletonList("k")));

        PigeonSetupUtils.setUpSharedPreferencesApi(messenger, null);
        assertCleared(SP, names);
    }

    @Test
    public void urlLauncherChannelsCallTheirMethods() {
        String[] names = {"canLaunchUrl", "launchUrl", "openUrlInApp", "supportsCustomTabs", "closeWebView"};
        PigeonSetupUtils.setUpUrlLauncherApi(messenger, api(UrlLauncherApi.class, false));

        // A false result still comes back wrapped, as [false].
        assertEquals(Collections.singletonList(false), send(UL + "canLaunchUrl", Collections.singletonList("https://x")));
        assertEachChannelCallsItsMethod(UL, names);

        PigeonSetupUtils.setUpUrlLauncherApi(messenger, null);
        assertCleared(UL, names);
    }

    @Test
    public void setHostApiHandlerInstallsAHandlerForTheMethod() {
        MessageSender sender = new MessageSender(messenger, "host.channel", PlainCodec.INSTANCE);
        // The handler receives method number 3 and the decoded argument list, and its return value
        // is replied in a one-element list: "3:[x]".
        PigeonSetupUtils.setHostApiHandler((method, args) -> method + ":" + args, 3, sender);

        assertEquals(Collections.singletonList("3:[x]"), send("host.channel", Collections.singletonList("x")));
    }

    @Test
    public void failureHelpersDeliverAFailureResult() {
        List<Object> results = new ArrayList<>();
        ResultError error = new ResultError("code", "msg", null);
        ResultException exception = new ResultException("ex");

        // Each of the three helpers passes a FailureResult to the consumer, and that FailureResult
        // holds the very error object given, not a copy.
        PigeonSetupUtils.replyFailure(error, results::add);
        PigeonSetupUtils.callbackFailure(error, results::add);
        PigeonSetupUtils.callbackException(exception, results::add);

        assertEquals(3, results.size());
        assertSame(error, ((FailureResult) results.get(0)).error);
        assertSame(error, ((FailureResult) results.get(1)).error);
        assertSame(exception, ((FailureResult) results.get(2)).error);
    }

    @Test
    public void loggingHelpersReportAndLog() {
        Exception first = new Exception("first");
        // The returned builder starts with the prefix, and the throwable becomes the last entry in
        // the reported list.
        assertEquals("pre", PigeonSetupUtils.reportAndNewBuilder(first, "pre").toString());
        List<Throwable> reported = o9_2.d().reported;
        assertSame(first, reported.get(reported.size() - 1));
        // The throwable is reported before the null prefix fails.
        Exception second = new Exception("second");
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.reportAndNewBuilder(second, null));
        assertSame(second, reported.get(reported.size() - 1));

        // The first three strings are joined into one message, which is logged at INFO with the
        // fourth argument as its tag.
        PigeonSetupUtils.logInfo("a", "b", "c", "T");
        ShadowLog.LogItem info = ShadowLog.getLogsForTag("T").get(0);
        assertEquals(Log.INFO, info.type);
        assertEquals("abc", info.msg);

        StringBuilder builder = new StringBuilder("x");
        // The strings are appended to the caller's builder in place, and the whole builder text is
        // logged at VERBOSE with the logger value's name as tag.
        PigeonSetupUtils.appendAndLogVerbose(builder, "a", "b", IronLog.INTERNAL);
        ShadowLog.LogItem verbose = ShadowLog.getLogsForTag("INTERNAL").get(0);
        assertEquals(Log.VERBOSE, verbose.type);
        assertEquals("xab", verbose.msg);
        assertEquals("xab", builder.toString());
    }

    @Test
    public void pureHelpersEdgeCases() {
        // concat throws NullPointerException on a null first argument, while concatThree and
        // concatWithBuilder print a null as "null".
        assertEquals("id7", PigeonSetupUtils.concatWithInt("id", 7));
        assertEquals("a1b", PigeonSetupUtils.concatWithIntAndString("a", 1, "b"));
        assertEquals("a1b2", PigeonSetupUtils.concatWithIntStringInt("a", 1, "b", 2));
        assertEquals("anull", PigeonSetupUtils.concat("a", null));
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.concat(null, "b"));
        assertEquals("nullbc", PigeonSetupUtils.concatThree(null, "b", "c"));
        assertEquals("snull", PigeonSetupUtils.concatWithBuilder("s", null));
        StringBuilder sb = new StringBuilder("x");
        assertEquals("xab", PigeonSetupUtils.appendTwoStrings(sb, "a", "b"));
        assertEquals("xab", sb.toString());
        // An empty list gives ""; a non-string element fails with ClassCastException.
        assertEquals("", PigeonSetupUtils.joinWithSpaces(Collections.emptyList()));
        assertEquals("a b c", PigeonSetupUtils.joinWithSpaces(Arrays.asList("a", "b", "c")));
        assertThrows(ClassCastException.class, () -> PigeonSetupUtils.joinWithSpaces(Collections.singletonList(1)));
        assertEquals("null", PigeonSetupUtils.newBuilder(null).toString());
        assertEquals("anullc", PigeonSetupUtils.newBuilderOfThree("a", null, "c").toString());
        assertEquals("ab", PigeonSetupUtils.concatPair("a", "b"));
        // The result is a mutable HashMap that accepts a null key and takes further entries.
        HashMap map = PigeonSetupUtils.singletonMap(null, null);
        assertTrue(map.containsKey(null));
        map.put("more", "ok");
        assertEquals(2, map.size());
        PigeonSetupUtils.noOp();

        // Any non-zero value passes, negatives included; zero throws NullPointerException with the
        // message "null reference".
        PigeonSetupUtils.requireNonZero(-1);
        assertEquals("null reference",
                assertThrows(NullPointerException.class, () -> PigeonSetupUtils.requireNonZero(0)).getMessage());
        // throwIfNotNull and throwIfPresent do nothing for null and throw ClassCastException for
        // the values tried; throwClassCast throws even for null.
        PigeonSetupUtils.throwIfNotNull(null);
        assertThrows(ClassCastException.class, () -> PigeonSetupUtils.throwIfNotNull(""));
        PigeonSetupUtils.throwIfPresent(null);
        assertThrows(ClassCastException.class, () -> PigeonSetupUtils.throwIfPresent(new checks.CastTarget() { }));
        assertThrows(ClassCastException.class, () -> PigeonSetupUtils.throwClassCast(null));

        // Maps 1..5 onto 0..4, e.g. 3 gives 2; values outside that range throw
        // NullPointerException.
        for (int i = 1; i <= 5; i++) {
            assertEquals(i - 1, PigeonSetupUtils.indexToLong(i));
        }
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.indexToLong(0));
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.indexToLong(6));
        // Maps 1..29 onto the single bit 1 << (i - 1), e.g. 5 gives 16; 0 and 30 throw.
        for (int i = 1; i <= 29; i++) {
            assertEquals(1 << (i - 1), PigeonSetupUtils.indexToBitFlag(i));
        }
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.indexToBitFlag(0));
        assertThrows(NullPointerException.class, () -> PigeonSetupUtils.indexToBitFlag(30));
    }
}
