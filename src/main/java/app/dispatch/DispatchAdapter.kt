/*
 * Routes many unrelated callback interfaces through one object that holds a single target, fixed
 * by the constructor along with an integer kind. Most methods cast target to the one type they
 * need and forward to it or read from it. The methods cover font queries, messenger forwarding,
 * scheduler configuration, submenu hover timing, accessibility messages, a regex cache,
 * Crashlytics settings parsing, token refresh backoff and auth task continuations. Calling a
 * method meant for a different target type usually fails with ClassCastException. Only then(Task)
 * branches on kind.
 */
package app.dispatch

import accessibility.AccessibilityChannel
import android.content.ContentProviderClient
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.accessibility.AccessibilityEvent

import auth.RefresherHolder
import auth.TokenRefresher
import auth.TokenResult
import auth.TotpSecretInfo
import boundary.ProxyFactory
import callback.ResultCallback
import checks.Checks
import clock.Clock
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.v_2
import com.google.android.gms.internal.base.zaa
import com.google.android.gms.internal.base.zac
import com.google.android.gms.internal.firebase_auth_api.zzahs
import com.google.android.gms.internal.firebase_auth_api.zzahy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth
import common.QueueOptions
import common.RefreshException
import compat.InsetsBuilder29
import compat.InsetsBuilder30
import compat.InsetsBuilderBase
import compat.SessionLimits
import config.ConfigBuilder
import connection.ConnectedCallback
import crash.CrashController
import crashsettings.FeatureFlags
import crashsettings.SettingsData
import engine.EngineMessenger
import fonts.BoundedCache
import fonts.FontInfo
import fonts.StyleExtractor
import inject.InstanceProvider
import menu.CascadingPopup
import menu.HoverListener
import menu.MenuItemModel
import menu.MenuModel
import menu.MenuTask
import menu.ShowingMenuInfo
import messaging.BinaryHandler
import messaging.BinaryReply
import messaging.MessageHandler
import messaging.Messenger
import plugins.PluginHost
import provider.ContentQueryWrapper
import queue.TaskQueue
import scheduling.SchedulerConfig
import scheduling.SchedulerFlag
import settings.SettingsTransform
import setup.SetupComponent
import strings.Strings
import supply.ValueSource
import transport.Priority

import java.lang.reflect.InvocationHandler
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

// One adapter for many callbacks; kind tells which wrapped object target holds.
class DispatchAdapter : HoverListener, ContentQueryWrapper, StyleExtractor, InstanceProvider,
    RemoteCall<Any?, Any?>, OnFailureListener, Continuation<Any?, Any?>, OnSuccessListener<Any?>,
    ConnectedCallback, SuccessContinuation<Any?, Any?>, Messenger, MessageHandler {

    /**
     * Only then(Task) reads this value: 16 selects the Recaptcha branch and every other value the
     * TOTP branch; the other methods ignore it and cast target directly.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Set by a constructor; casts to nullable types, as in query and close, let a null target
     * through, while the other casts throw on a mismatch.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Volatile, so a write to this shared slot is seen by other threads without further
         * locking.
         */
        @Volatile
        @JvmField
        var instance: DispatchAdapter? = null
    }

    constructor(activity: SignInHubActivity) {
        kind = 13
        target = activity
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A null target, such as when no provider was found for the URI at construction, gives a
        // null cursor instead of a failure.
        val client = target as ContentProviderClient? ?: return null
        return try {
            // Selection is fixed to "query = ?", so selectionArgs supplies the value for that
            // single placeholder.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            // A remote failure is logged and turned into a null cursor, the same result as a
            // missing client.
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    /**
     * Writes the wrapped v_2 value into a parcel obtained from the service, passes it to zad with
     * 1, and completes the source with null once zad returns.
     */
    override fun accept(client: Any?, source: TaskCompletionSource<Any?>) {
        val telemetryClient = client as TelemetryClientImpl
        val service: zaa = telemetryClient.service as TelemetryService
        val data = target as v_2
        val parcel: Parcel = service.zaa()
        zac.zac(parcel, data)
        service.zad(1, parcel)
        source.setResult(null)
    }

    /**
     * Default overload; forwards to the options overload with QueueOptions(2), which hands the
     * options to the wrapped EngineMessenger.
     */
    override fun makeBackgroundTaskQueue(): TaskQueue {
        return makeBackgroundTaskQueue(QueueOptions(2))
    }

    override fun send(channel: String, message: ByteBuffer?, callback: BinaryReply?) {
        (target as EngineMessenger).send(channel, message, callback)
    }

    /**
     * Null-tolerant: an adapter whose provider client could not be acquired closes without error.
     */
    override fun close() {
        val client = target as ContentProviderClient?
        client?.release()
    }

    override fun setMessageHandler(channel: String, handler: BinaryHandler?) {
        (target as EngineMessenger).setMessageHandler(channel, handler, null)
    }

    /**
     * Both font accessors require each font passed in to be a FontInfo.
     */
    override fun getWeight(font: Any?): Int {
        return (font as FontInfo).weight
    }

    override fun isItalic(font: Any?): Boolean {
        return (font as FontInfo).italic
    }

    override fun setMessageHandler(channel: String, handler: BinaryHandler?, queue: TaskQueue?) {
        (target as EngineMessenger).setMessageHandler(channel, handler, queue)
    }

    /**
     * Builds a scheduler configuration from the clock supplied by the wrapped ValueSource and
     * three per-priority settings: DEFAULT waits 30000 ms, HIGHEST 1000 ms and VERY_LOW 86400000
     * ms, each with a maximum of 86400000 ms.
     */
    override fun get(): Any? {
        val clock = (target as ValueSource).get() as Clock?
        val configs = HashMap<Priority, Any?>()

        val defaultBuilder = ConfigBuilder(6)
        defaultBuilder.flags = Collections.emptySet()
        defaultBuilder.delayMillis = 30000L
        defaultBuilder.maxDelayMillis = 86400000L
        configs[Priority.DEFAULT] = defaultBuilder.build()

        val highestBuilder = ConfigBuilder(6)
        highestBuilder.flags = Collections.emptySet()
        highestBuilder.delayMillis = 1000L
        highestBuilder.maxDelayMillis = 86400000L
        configs[Priority.HIGHEST] = highestBuilder.build()

        val veryLowBuilder = ConfigBuilder(6)
        veryLowBuilder.flags = Collections.emptySet()
        veryLowBuilder.delayMillis = 86400000L
        veryLowBuilder.maxDelayMillis = 86400000L
        // Replaces the empty set assigned above, so only VERY_LOW carries the DEVICE_IDLE flag, in
        // a read-only set.
        veryLowBuilder.flags = Collections.unmodifiableSet(HashSet(Arrays.asList(SchedulerFlag.DEVICE_IDLE)))
        configs[Priority.VERY_LOW] = veryLowBuilder.build()

        // The clock is checked only after all three builders have run, so a null clock still
        // throws NullPointerException after those builds.
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Throws unless every Priority value has a key; with only three keys put above, any
        // Priority beyond DEFAULT, HIGHEST and VERY_LOW fails here.
        if (configs.keys.size < Priority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        return SchedulerConfig(clock, configs)
    }

    override fun send(channel: String, message: ByteBuffer?) {
        (target as EngineMessenger).send(channel, message, null)
    }

    override fun onConnected(bundle: Bundle?) {
        android.support.v4.media.PigeonSetupUtils.throwIfNotNull(target)
        throw NullPointerException()
    }

    /**
     * Drops only the callbacks posted with this menu as token, which cancels a pending MenuTask
     * from onHoverEnter for the same menu.
     */
    override fun onHoverExit(menu: MenuModel, item: MenuItem) {
        (target as CascadingPopup).submenuHoverHandler.removeCallbacksAndMessages(menu)
    }

    override fun onHoverEnter(menu: MenuModel, item: MenuItemModel) {
        val popup = target as CascadingPopup
        val handler: Handler = popup.submenuHoverHandler
        // A null token matches every pending callback and message, so this clears them all and
        // only the newest hover schedules a submenu task.
        handler.removeCallbacksAndMessages(null)
        val size = popup.showingMenus.size
        // Linear search by identity for the hovered menu; index becomes -1 when it is not among
        // the showing menus, and then nothing is posted.
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === popup.showingMenus[index].menu) {
                break
            }
            index++
        }
        if (index == -1) {
            return
        }
        // Steps to the following entry; for example, hovering the menu at index 0 of two showing
        // menus gives index 1, while hovering the last one makes nextInfo null.
        index++
        // The menu shown after the hovered one, if any
        val nextInfo: ShowingMenuInfo? =
            if (index < popup.showingMenus.size) popup.showingMenus[index] else null
        val task = MenuTask(this, nextInfo, item, menu, 0)
        // Posts 200 ms from now on the uptime clock, tagged with menu as token so a hover exit on
        // that menu can cancel it.
        val time = SystemClock.uptimeMillis() + 200L
        popup.submenuHoverHandler.postAtTime(task, menu, time)
    }

    override fun onMessage(message: Any?, reply: ResultCallback) {
        // With no handler attached, the message is acknowledged with a null reply and ignored.
        if ((target as AccessibilityChannel).handler == null) {
            reply.reply(null)
            return
        }
        // Message must be a map with a String "type"; tooltip and announce need "data" and throw
        // at data!! without it, while nodeId is read from the top-level map, not from data.
        val map = message as HashMap<*, *>
        val type = map["type"] as String
        val data = map["data"] as HashMap<*, *>?
        when (type) {
            "tooltip" -> {
                val text = data!!["message"] as String?
                if (text != null) {
                    val handler = (target as AccessibilityChannel).handler
                    // Tooltips are announced by the platform from API 28 on
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                        // On older releases the tooltip text is added to the event returned by
                        // bridge.d and that event is passed to bridge.h.
                        val bridge = handler.bridge
                        val event: AccessibilityEvent = bridge.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                        event.text.add(text)
                        handler.bridge.h(event)
                    }
                }
            }
            "announce" -> {
                val text = data!!["message"] as String?
                if (text != null) {
                    val handler = (target as AccessibilityChannel).handler
                    handler.bridge.a.announceForAccessibility(text)
                }
            }
            "tap" -> {
                // tap, focus and longPress differ only in the event type passed to bridge.g with
                // the node id; a missing nodeId skips the event.
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val handler = (target as AccessibilityChannel).handler
                    handler.bridge.g(nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED)
                }
            }
            "focus" -> {
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val handler = (target as AccessibilityChannel).handler
                    handler.bridge.g(nodeId, AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
            "longPress" -> {
                val nodeId = map["nodeId"] as Int?
                if (nodeId != null) {
                    val handler = (target as AccessibilityChannel).handler
                    handler.bridge.g(nodeId, AccessibilityEvent.TYPE_VIEW_LONG_CLICKED)
                }
            }
        }
        // Every path that returns normally, unknown types included, answers with exactly one null
        // reply.
        reply.reply(null)
    }

    /**
     * Looks up a compiled pattern by its source string in the wrapped BoundedCache; only the read
     * is under the cache lock, and on a miss the pattern is compiled and stored.
     */
    fun getPattern(key: String): Pattern {
        val cache = target as BoundedCache
        val cached: Any?
        synchronized(cache) {
            cached = cache.entries[key]
        }
        var pattern = cached as Pattern?
        if (pattern == null) {
            // An invalid regular expression throws PatternSyntaxException here and nothing is
            // cached.
            pattern = Pattern.compile(key)
            cache.put(key, pattern)
        }
        return pattern!!
    }

    fun makeBackgroundTaskQueue(options: QueueOptions): TaskQueue {
        return (target as EngineMessenger).makeBackgroundTaskQueue(options)
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): SettingsData {
        // Only version 3 gets kind 11 and is parsed field by field; any other version is logged
        // and yields kind 10, which returns defaults built from the wrapped transform.
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        if (version != 3) {
            Log.e(
                "FirebaseCrashlytics",
                "Could not determine SettingsJsonTransform for settings version " + version +
                    ". Using default settings values.",
                null
            )
            transform = SettingsTransform(10)
        } else {
            transform = SettingsTransform(11)
        }
        val current = target as SettingsTransform?
        val settings: SettingsData
        when (transform.kind) {
            10 -> settings = SettingsTransform.defaultSettings(current)
            else -> {
                val cacheDuration = json.optInt("cache_duration", 3600)
                val uploadRate = json.optDouble("on_demand_upload_rate_per_minute", 10.0)
                val backoffBase = json.optDouble("on_demand_backoff_base", 1.2)
                val backoffStep = json.optInt("on_demand_backoff_step_duration_seconds", 60)
                val limits: SessionLimits
                if (json.has("session")) {
                    val maxEvents = json.getJSONObject("session").optInt("max_custom_exception_events", 8)
                    limits = SessionLimits(maxEvents)
                } else {
                    // optInt on an empty object falls back to its default, so without a session
                    // block maxEvents is 8.
                    val maxEvents = JSONObject().optInt("max_custom_exception_events", 8)
                    limits = SessionLimits(maxEvents)
                }
                // Unlike the optional fields, features is read with getJSONObject, so a version 3
                // document without it throws JSONException.
                val features = json.getJSONObject("features")
                val collectReports = features.optBoolean("collect_reports", true)
                val collectAnrs = features.optBoolean("collect_anrs", false)
                val collectBuildIds = features.optBoolean("collect_build_ids", false)
                val flags = FeatureFlags(collectReports, collectAnrs, collectBuildIds)
                // Without expires_at, expiry is now plus the cache duration; the default 3600
                // seconds gives now + 3,600,000 ms.
                val durationSeconds = cacheDuration.toLong()
                val expiresAt: Long
                if (json.has("expires_at")) {
                    expiresAt = json.optLong("expires_at")
                } else {
                    expiresAt = durationSeconds * 1000L + System.currentTimeMillis()
                }
                settings = SettingsData(expiresAt, limits, flags, uploadRate, backoffBase, backoffStep)
            }
        }
        return settings
    }

    override fun onFailure(e: Exception) {
        // Only RefreshException failures reschedule; any other exception is dropped without a
        // retry.
        if (e is RefreshException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val refresher = (target as RefresherHolder).refresher
            // Example: 30 becomes 60 and 480 becomes 960; 960 stays 960; an unexpected value such
            // as 45 resets to 30.
            val delay = refresher.delaySeconds.toInt()
            // Doubles the delay up to 960 seconds, otherwise starts over at 30
            refresher.delaySeconds =
                if (delay != 30 && delay != 60 && delay != 120 && delay != 240 && delay != 480) {
                    if (delay != 960) 30L else 960L
                } else {
                    2L * refresher.delaySeconds
                }
            val currentTimeMillis = System.currentTimeMillis()
            // The logged next refresh time and the posted delay both derive from the new
            // delaySeconds.
            refresher.nextRefreshMillis = refresher.delaySeconds * 1000L + currentTimeMillis
            logger.debug("Scheduling refresh for " + refresher.nextRefreshMillis)
            refresher.handler.postDelayed(refresher.refreshTask, refresher.delaySeconds * 1000L)
        }
    }

    override fun onSuccess(result: Any?) {
        // Completes the wrapped source with the token in a TokenResult whose other two fields are
        // null; a non-String result throws ClassCastException.
        val token = result as String
        @Suppress("UNCHECKED_CAST")
        (target as TaskCompletionSource<Any?>).setResult(TokenResult(token, null, null))
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 16 turns a Recaptcha token task into the task returned by wrapper.A; any other kind
        // turns a TOTP enrollment response into a TotpSecretInfo task for the wrapped
        // FirebaseAuth.
        when (kind) {
            16 -> {
                val wrapper = target as kotlin.jvm.internal.i_2
                val nextTask: Task<*>
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Checks.checkNotNull(exception)
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + exception!!.message +
                            "\n\n Failing open with a fake token."
                    )
                    // A failed token task is logged and wrapper.A still runs with the literal
                    // "NO_RECAPTCHA", so the chain continues instead of failing.
                    nextTask = wrapper.A("NO_RECAPTCHA")
                } else {
                    nextTask = wrapper.A(task.result as String)
                }
                return nextTask
            }
            else -> {
                val nextTask: Task<*>
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Checks.checkNotNull(exception)
                    // The original failure is passed on as a failed task rather than thrown.
                    nextTask = Tasks.forException<Any?>(exception!!)
                } else {
                    val result = task.result as zzahs
                    // Any response type other than zzahy is rejected with IllegalArgumentException
                    // thrown from the continuation.
                    if (result !is zzahy) {
                        val message = Strings.concat(
                            "Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                            result.javaClass.name, "."
                        )
                        throw IllegalArgumentException(message)
                    }
                    // Secret key, hashing algorithm and session info go through checkNotEmpty;
                    // codeLength, codeIntervalSeconds and enrollmentDeadline are taken as given.
                    val secretKey = result.zzf()
                    Checks.checkNotEmpty(secretKey)
                    val hashingAlgorithm = result.zze()
                    Checks.checkNotEmpty(hashingAlgorithm)
                    val codeLength = result.zzc()
                    val codeIntervalSeconds = result.zzb()
                    val enrollmentDeadline = result.zzd()
                    val sessionInfo = result.zza()
                    Checks.checkNotEmpty(sessionInfo)
                    val auth = target as FirebaseAuth
                    nextTask = Tasks.forResult(
                        TotpSecretInfo(
                            secretKey, hashingAlgorithm, codeLength, codeIntervalSeconds,
                            enrollmentDeadline, sessionInfo, auth
                        )
                    )
                }
                return nextTask
            }
        }
    }

    /**
     * General constructor, also used by the EngineMessenger and PluginHost constructors, which fix
     * kind at 28 and 27.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(handler: InvocationHandler) {
        kind = 9
        // Keeps a WebMessagePortBoundaryInterface proxy built over the handler via ProxyFactory,
        // not the handler itself.
        target = ProxyFactory.castTo(WebMessagePortBoundaryInterface::class.java, handler)
    }

    constructor(source: TaskCompletionSource<*>) {
        kind = 17
        target = source
    }

    constructor(component: SetupComponent) {
        kind = 19
        target = component
    }

    constructor(size: Int) {
        kind = 25
        // Creates the BoundedCache that getPattern reads and fills, sized by the argument.
        target = BoundedCache(size, 5)
    }

    constructor() {
        kind = 6
        // Starts with a fresh AtomicBoolean set to false.
        target = AtomicBoolean(false)
    }

    /**
     * Kind 4 picks an insets builder by SDK level; kinds 11 and 22 leave target null; any other
     * kind gets an empty HashMap.
     */
    constructor(kind: Int, ignored: Int) {
        this.kind = kind
        if (kind != 4) {
            if (kind != 11 && kind != 22) {
                target = HashMap<Any?, Any?>()
            }
            return
        }
        val sdk = Build.VERSION.SDK_INT
        // Checked newest first: for example SDK 29 fails the R test and gets InsetsBuilder29,
        // while SDK 28 gets InsetsBuilderBase.
        if (sdk >= Build.VERSION_CODES.R) {
            target = InsetsBuilder30()
        } else if (sdk >= Build.VERSION_CODES.Q) {
            target = InsetsBuilder29()
        } else {
            target = InsetsBuilderBase()
        }
    }

    constructor(context: Context, uri: Uri) {
        kind = 3
        // The unstable client is null when no provider matches the URI; query and close both
        // accept that.
        target = context.contentResolver.acquireUnstableContentProviderClient(uri)
    }

    constructor(messenger: EngineMessenger) : this(messenger, 28)

    constructor(pluginHost: PluginHost) : this(pluginHost, 27)

    /**
     * Runs when app settings arrive at startup. Null settings are logged and nothing is sent;
     * otherwise the controller is prepared, cached reports are sent with the app identifier, and
     * startupCompletion is completed. Both paths return a task already completed with null.
     */
    override fun then(result: Any?): Task<Any?> {
        val task: Task<Any?>
        if (result as SettingsData? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            task = Tasks.forResult(null)
        } else {
            CrashController.prepare((target as ResultCallback).owner as CrashController)
            val controller = (target as ResultCallback).owner as CrashController
            controller.reportSender.sendReports(null, controller.appData.identifier)
            ((target as ResultCallback).owner as CrashController).startupCompletion.trySetResult(null)
            task = Tasks.forResult(null)
        }
        return task
    }
}
