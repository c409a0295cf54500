/*
 * Wires Flutter Pigeon message channels for four plugin APIs (Google sign-in, path provider,
 * shared preferences and URL launcher), and adds small string, logging, failure-callback and
 * switch-mapping helpers. Each setUp method builds one MessageSender per channel name with that
 * API's codec INSTANCE and hands it either a handler, or null when api is null. A handler pairs
 * the api with a per-channel integer, numbered from 0 in the order the channels are listed, so
 * each channel gets its own value. Some senders also take a TaskQueue from the messenger and the
 * extra argument 19; the rest use the three-argument constructor. The helpers share no state with
 * the setup methods or with each other.
 */
package android.support.v4.media;

import googlesignin.GoogleSignInApi;
import googlesignin.GoogleSignInCodec;
import googlesignin.GoogleSignInHandler;

import pathprovider.PathProviderApi;
import pathprovider.PathProviderCodec;
import pathprovider.PathProviderHandler;

import sharedpreferences.SharedPreferencesApi;
import sharedpreferences.SharedPreferencesCodec;
import sharedpreferences.SharedPreferencesHandler;

import urllauncher.UrlLauncherApi;
import urllauncher.UrlLauncherCodec;
import urllauncher.UrlLauncherHandler;

import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.o9_2;
import com.ironsource.sdk.utils.Logger;

import pigeon.HostApi;
import pigeon.HostApiHandler;

import results.FailureResult;
import results.ResultError;
import results.ResultException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import messaging.MessageSender;

import messaging.Messenger;

import queue.TaskQueue;

import callbacks.ResultCallback;


import checks.CastTarget;

/**
 * Declared abstract and holding only static methods, so callers reach everything through the class
 * name and never need an instance.
 */
public abstract class PigeonSetupUtils {

    // Registers the GoogleSignInApi channel handlers; a null api clears them.
    public static void setUpGoogleSignInApi(Messenger binaryMessenger, GoogleSignInApi api) {
        // This one queue is passed only to the getAccessToken and clearAuthCache senders; the
        // other seven channels use the three-argument constructor. The queue is made before api is
        // checked, so it is created even when handlers are being cleared.
        TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        // Each sender is built and discarded at once; only the handler set on it matters. The
        // integer given to GoogleSignInHandler tells the handlers apart, and runs from 0 here to 8
        // on requestScopes.
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.init",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 0)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signInSilently",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 1)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signIn",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 2)
                                : null);
        // This sender and the clearAuthCache one take the shared taskQueue plus the value 19,
        // unlike their neighbours.
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.getAccessToken",
                GoogleSignInCodec.INSTANCE,
                taskQueue,
                19)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 3)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.signOut",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 4)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.disconnect",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 5)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.isSignedIn",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 6)
                                : null);
        // Shares the same TaskQueue instance as getAccessToken, not a fresh one.
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.clearAuthCache",
                GoogleSignInCodec.INSTANCE,
                taskQueue,
                19)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 7)
                                : null);
        // Index 8 is the last value used for this API, giving nine channels in total, numbered 0
        // to 8.
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.google_sign_in_android.GoogleSignInApi.requestScopes",
                GoogleSignInCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new GoogleSignInHandler(api, 8)
                                : null);
    }

    // Registers the PathProviderApi channel handlers, each on its own task queue.
    public static void setUpPathProviderApi(Messenger binaryMessenger, PathProviderApi api) {
        {
            // Each sender sits in its own block, so the name sender can be reused. Here the queue
            // is made inline per channel, and a second setUp call makes seven more queues instead
            // of reusing the first ones.
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            // Passing null replaces any handler set earlier on this channel name, so calling with
            // api null undoes a previous setup.
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 0)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 1)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 2)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 3)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 4)
                            : null);
        }
        {
            // The plural path getters (indexes 5 and 6) are wired the same way as the single-path
            // ones; the handler index alone tells them apart.
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 5)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths",
                            PathProviderCodec.INSTANCE,
                            binaryMessenger.makeBackgroundTaskQueue(),
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new PathProviderHandler(api, 6)
                            : null);
        }
    }

    // Registers the SharedPreferencesApi channel handlers, all sharing one task queue.
    public static void setUpSharedPreferencesApi(Messenger binaryMessenger, SharedPreferencesApi api) {
        // Made once before any block and shared by all nine senders below. Like the Google sign-in
        // queue, it is created even when api is null.
        TaskQueue taskQueue = binaryMessenger.makeBackgroundTaskQueue();
        {
            // The handler indexes run 0 to 8 in the order listed: remove, setBool, setString,
            // setInt, setDouble, the two string-list setters, clear, getAll.
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 0)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 1)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 2)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 3)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 4)
                            : null);
        }
        {
            // The encoded and deprecated string-list setters are separate channels with adjacent
            // indexes 5 and 6, both wired the same way.
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 5)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 6)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 7)
                            : null);
        }
        {
            MessageSender sender =
                    new MessageSender(
                            binaryMessenger,
                            "dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll",
                            SharedPreferencesCodec.INSTANCE,
                            taskQueue,
                            19);
            sender.setMessageHandler(
                    api != null
                            ? new SharedPreferencesHandler(api, 8)
                            : null);
        }
    }

    // Registers the UrlLauncherApi channel handlers; a null api clears them.
    public static void setUpUrlLauncherApi(Messenger binaryMessenger, UrlLauncherApi api) {
        // No channel of this API gets a task queue or the value 19; all five use the
        // three-argument constructor, with indexes 0 to 4.
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.canLaunchUrl",
                UrlLauncherCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new UrlLauncherHandler(api, 0)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.launchUrl",
                UrlLauncherCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new UrlLauncherHandler(api, 1)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.openUrlInApp",
                UrlLauncherCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new UrlLauncherHandler(api, 2)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.supportsCustomTabs",
                UrlLauncherCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new UrlLauncherHandler(api, 3)
                                : null);
        new MessageSender(
                binaryMessenger,
                "dev.flutter.pigeon.url_launcher_android.UrlLauncherApi.closeWebView",
                UrlLauncherCodec.INSTANCE)
                .setMessageHandler(
                        api != null
                                ? new UrlLauncherHandler(api, 4)
                                : null);
    }

    /**
     * StringBuilder.append(int) writes the number in decimal, so ("id", 7) gives "id7". A null s
     * throws NullPointerException from the StringBuilder constructor.
     */
    public static String concatWithInt(String s, int i) {
        return new StringBuilder(s).append(i).toString();
    }

    /**
     * Appends in argument order, so ("a", 1, "b") gives "a1b". A null s1 is appended as "null".
     */
    public static String concatWithIntAndString(String s, int i, String s1) {
        return new StringBuilder(s).append(i).append(s1).toString();
    }

    /**
     * For example ("x", 2, "y", 3) gives "x2y3"; the ints are written in decimal with a leading
     * minus sign when negative.
     */
    public static String concatWithIntStringInt(String s, int i, String s1, int i1) {
        return new StringBuilder(s).append(i).append(s1).append(i1).toString();
    }

    /**
     * A null s throws from the constructor, while a null s1 is appended as the text "null".
     */
    public static String concat(String s, String s1) {
        return new StringBuilder(s).append(s1).toString();
    }

    /**
     * Uses the + operator, so a null in any position, including the first, becomes "null" and
     * nothing throws, unlike the builder-based helpers.
     */
    public static String concatThree(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * The cast to Object picks append(Object), which adds builder.toString(), or "null" when
     * builder is null. The given builder is read but not changed.
     */
    public static String concatWithBuilder(String s, StringBuilder builder) {
        return new StringBuilder(s).append((Object) builder).toString();
    }

    /**
     * Writes into the caller's builder, so the returned string includes any text sb already held,
     * and sb keeps a and b afterwards.
     */
    public static String appendTwoStrings(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * Each element is cast to CharSequence, so a non-text element throws ClassCastException. A
     * space goes only between elements: ["a", "b", "c"] gives "a b c", a one-element list gives
     * just that element, and an empty list gives "".
     */
    public static String joinWithSpaces(List list) {
        StringBuilder result = new StringBuilder();
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            result.append((CharSequence) it.next());
            if (it.hasNext()) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    /**
     * Starts from an empty builder and appends s, so a null s yields a builder holding "null"
     * rather than throwing.
     */
    public static StringBuilder newBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * Returns the builder itself, not a String, so the caller can keep appending; a null s throws,
     * while null s1 or s2 become "null".
     */
    public static StringBuilder newBuilderOfThree(String s, String s1, String s2) {
        return new StringBuilder(s).append(s1).append(s2);
    }

    // Reports the throwable, then starts a builder with the given prefix.
    public static StringBuilder reportAndNewBuilder(Throwable e, String s) {
        // The report runs first, so it has already happened even if the constructor below throws
        // on a null s.
        o9_2.d().a(e);
        return new StringBuilder(s);
    }

    /**
     * The map is a mutable HashMap holding one entry from s to s1; callers may add more entries to
     * it.
     */
    public static HashMap singletonMap(String s, String s1) {
        HashMap map = new HashMap<>();
        map.put(s, s1);
        return map;
    }

    /**
     * Takes no arguments and does nothing.
     */
    public static void noOp() {}

    /**
     * Passes for any non-zero value, negatives included, and throws NullPointerException with the
     * message "null reference" only for 0.
     */
    public static void requireNonZero(int i) {
        if (i == 0) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * Unlike the setUp methods, the handler here is always set and never null; i is handed to
     * HostApiHandler next to hostApi.
     */
    public static void setHostApiHandler(HostApi hostApi, int i, MessageSender sender) {
        sender.setMessageHandler(new HostApiHandler(hostApi, i));
    }

    /**
     * Wraps the error in a FailureResult and passes it to the callback at once, on the calling
     * thread.
     */
    public static void replyFailure(ResultError error, ResultCallback callback) {
        callback.invoke(new FailureResult(error));
    }

    /**
     * Has the same body as replyFailure: the error is wrapped in a FailureResult and handed to the
     * callback.
     */
    public static void callbackFailure(ResultError error, ResultCallback callback) {
        callback.invoke(new FailureResult(error));
    }

    /**
     * Uses the FailureResult constructor that takes a ResultException instead of a ResultError.
     */
    public static void callbackException(ResultException exception, ResultCallback callback) {
        callback.invoke(new FailureResult(exception));
    }

    /**
     * Returns normally only for null; any non-null argument throws ClassCastException without a
     * message.
     */
    public static void throwIfNotNull(Object o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    /**
     * The message is s, s1 and s2 joined in that order, and s3 is passed separately as the first
     * argument to Logger.i. A null s throws before anything is logged.
     */
    public static void logInfo(String s, String s1, String s2, String s3) {
        Logger.i(s3, new StringBuilder(s).append(s1).append(s2).toString());
    }

    /**
     * Appends to the caller's builder and leaves the text there, so the verbose log line holds
     * everything the builder had plus s and s1.
     */
    public static void appendAndLogVerbose(StringBuilder builder, String s, String s1, IronLog log) {
        builder.append(s);
        builder.append(s1);
        log.verbose(builder.toString());
    }

    /**
     * Same rule as throwIfNotNull, but typed to CastTarget: null passes and anything else throws
     * ClassCastException.
     */
    public static void throwIfPresent(CastTarget target) {
        if (target != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Joins with +, so a null on either side becomes "null" rather than throwing.
     */
    public static String concatPair(String s, String s1) {
        return s + s1;
    }

    /**
     * Throws on every call, whatever o is, including null; the argument is never read.
     */
    public static void throwClassCast(Object o) {
        throw new ClassCastException();
    }

    /**
     * Maps 1 to 5 onto 0 to 4, one less than i, so 3 gives 2. Any other value reaches throw null,
     * which throws NullPointerException.
     */
    public static long indexToLong(int i) {
        switch (i) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Returns 1 shifted left by i minus 1, a single set bit: 1 gives 1, 3 gives 4, and 29 gives 1
     * << 28, which is 268435456. Values outside 1 to 29, zero included, reach throw null and throw
     * NullPointerException, so the result stays positive and never reaches the sign bit.
     */
    public static int indexToBitFlag(int i) {
        switch (i) {
            case 1:
                return 1;
            case 2:
                return 1 << 1;
            case 3:
                return 1 << 2;
            case 4:
                return 1 << 3;
            case 5:
                return 1 << 4;
            case 6:
                return 1 << 5;
            case 7:
                return 1 << 6;
            case 8:
                return 1 << 7;
            case 9:
                return 1 << 8;
            case 10:
                return 1 << 9;
            case 11:
                return 1 << 10;
            case 12:
                return 1 << 11;
            case 13:
                return 1 << 12;
            case 14:
                return 1 << 13;
            case 15:
                return 1 << 14;
            case 16:
                return 1 << 15;
            case 17:
                return 1 << 16;
            case 18:
                return 1 << 17;
            case 19:
                return 1 << 18;
            case 20:
                return 1 << 19;
            case 21:
                return 1 << 20;
            case 22:
                return 1 << 21;
            case 23:
                return 1 << 22;
            case 24:
                return 1 << 23;
            case 25:
                return 1 << 24;
            case 26:
                return 1 << 25;
            case 27:
                return 1 << 26;
            case 28:
                return 1 << 27;
            case 29:
                return 1 << 28;
            default:
                throw null;
        }
    }
}
