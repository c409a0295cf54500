/*
 * Packs four untyped arguments and a selector into one Runnable, so a single class can carry
 * several unrelated deferred jobs. run() casts the arguments back to the types each branch
 * expects. The creator must therefore pass values of exactly those types, in that order, for the
 * chosen index, or a ClassCastException is thrown at run time. Branches schedule a transport event
 * through a registered backend, persist session metadata to files, initialize a Firebase app and
 * complete a task with the result, forward WebView errors to Dart over a pigeon channel, or
 * delegate to static helpers of imported SDK classes. Branches pass no data to one another, though
 * branch 5 writes a shared auth-domain map.
 */
package app.dispatch2

import android.content.Context
import android.os.Looper
import android.util.Log
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.qr
import com.ironsource.rr
import com.ironsource.xr
import com.startapp.sdk.internal.ml
import app.messages.WebViewClientApi
import app.messages.WebViewClientErrorApi
import app.messages.PigeonMessageHandler
import messaging.MessageSender
import collections.ListUtils
import checks.Checks
import completion.CompletionCallback
import errors.ErrorUtils
import firebaseapp.FirebaseAppFactory
import firebaseapp.FirebaseOptions
import firebasecore.AppInitResult
import firebasecore.FirebaseCorePlugin
import firebasecore.FirebaseOptionsMessage
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin
import java.io.BufferedWriter
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import metadata.SessionMetadata
import org.json.JSONObject
import pigeon.PigeonMessageHandle
import results.Outcome
import runnables.PluginTask
import sessions.SessionFileWriter
import transport.EventContext
import transport.EventRecord
import utils.CommonUtils
import webkitcompat.ErrorArgument

/**
 * Runs one of several deferred tasks, selected by [index], on the captured parameters.
 */
class DispatchRunnable(
    @JvmField val params: Any?,
    @JvmField val params2: Any?,
    @JvmField val params3: Any?,
    @JvmField val params4: Any?,
    @JvmField val index: Int
) : Runnable {
    override fun run() {
        // Any index not matched, including negatives and values above 8, takes the final branch,
        // which treats the arguments as a WebView request error.
        when (this.index) {
            0 -> {
                // Branch 0 expects the scheduler, the event, a completion callback and the event
                // context, in that order.
                val scheduler = this.params as EventScheduler
                val eventRecord = this.params2 as EventRecord
                val callback = this.params3 as CompletionCallback
                val eventContext = this.params4 as EventContext
                val logger = EventScheduler.LOGGER
                try {
                    // Backends are looked up by the name stored on the event; a missing backend is
                    // reported to the callback as an IllegalArgumentException carrying the same
                    // message that is logged.
                    val backend = scheduler.backendRegistry.get(eventRecord.backendName)
                    if (backend == null) {
                        val message = String.format("Transport backend '%s' is not registered", eventRecord.backendName)
                        logger.warning(message)
                        callback.onComplete(IllegalArgumentException(message))
                    } else {
                        // DispatchAction receives the value returned by the backend's decorate,
                        // not the original context.
                        val decorated = backend.decorate(eventContext)
                        val guard = scheduler.guard
                        val action = DispatchAction(scheduler, eventRecord, decorated, 0)
                        // The action runs inside the guard's critical section; success is reported
                        // with null only after it returns, and anything it throws is reported
                        // through the catch below instead.
                        guard.runCriticalSection(action)
                        callback.onComplete(null)
                    }
                } catch (e: Exception) {
                    // Catching Exception here covers failures from the registry lookup, the
                    // decoration and the critical section alike.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onComplete(e)
                }
            }
            1 -> {
                // Branch 1 writes per-session state for sessionId; each of the three pieces is
                // written only when present, so a null user id or empty inputs leave their files
                // untouched.
                val metadata = this.params as SessionMetadata
                val sessionId = this.params2 as String
                val keyData = this.params3 as Map<String, String>
                val rollouts = this.params4 as List<*>
                if (metadata.userId.reference != null) {
                    metadata.fileWriter.writeUserId(
                        sessionId,
                        metadata.userId.reference
                    )
                }
                if (!keyData.isEmpty()) {
                    metadata.fileWriter.writeKeyData(sessionId, keyData, false)
                }
                if (!rollouts.isEmpty()) {
                    // Rollouts go to the session's "rollouts-state" file, serialized to JSON and
                    // written with the writer's charset.
                    val file = metadata.fileWriter.fileStore.getSessionFile(sessionId, "rollouts-state")
                    if (rollouts.isEmpty()) {
                        SessionFileWriter.deleteWithMessage(file, "Rollout state is empty for session: " + sessionId)
                    } else {
                        var writer: BufferedWriter? = null
                        try {
                            val json = SessionFileWriter.rolloutsToJson(rollouts)
                            // The stream is opened only after serialization succeeds, so a
                            // serialization error throws before the file is opened.
                            writer = BufferedWriter(OutputStreamWriter(FileOutputStream(file), SessionFileWriter.CHARSET))
                            writer.write(json)
                            writer.flush()
                        } catch (e: Exception) {
                            // On any serialization or write error, the file is passed to
                            // safeDelete so no partly written rollout state is kept on purpose.
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e)
                            SessionFileWriter.safeDelete(file)
                        } finally {
                            // The finally block hands the writer to closeOrLog on both the success
                            // and the failure path.
                            CommonUtils.closeOrLog(writer, "Failed to close rollouts state file.")
                        }
                    }
                }
            }
            2 -> {
                // Branches 2 to 4 pass the four captured values straight through, in order, to
                // static helpers of the imported SDK classes.
                IronSourceNativeAdAdapter.a(
                    this.params as IronSourceNativeAdAdapter,
                    this.params2 as JSONObject,
                    this.params3 as NativeAdSmashListener,
                    this.params4 as String
                )
            }
            3 -> {
                LevelPlayNativeAd.f(
                    this.params as LevelPlayNativeAd,
                    this.params2 as AdapterNativeAdData,
                    this.params3 as AdapterNativeAdViewBinder,
                    this.params4 as AdInfo
                )
            }
            4 -> {
                xr.b(this.params as Context, this.params2 as qr, this.params3 as rr, this.params4 as Context)
            }
            5 -> {
                // Branch 5 completes source either with the initialized app's result or with the
                // first exception raised while building options, initializing or waiting.
                val plugin = this.params as FirebaseCorePlugin
                val options = this.params2 as FirebaseOptionsMessage
                val appName = this.params3 as String
                val source = this.params4 as TaskCompletionSource<AppInitResult>
                try {
                    val apiKey = options.apiKey
                    // ApiKey and appId are checked; the other option fields are copied into
                    // FirebaseOptions unchecked.
                    Checks.checkNotEmpty("ApiKey must be set.", apiKey)
                    val appId = options.appId
                    Checks.checkNotEmpty("ApplicationId must be set.", appId)
                    val databaseUrl = options.databaseURL
                    val messagingSenderId = options.messagingSenderId
                    val projectId = options.projectId
                    val storageBucket = options.storageBucket
                    val trackingId = options.trackingId
                    // Argument order matters: FirebaseOptions takes appId before apiKey, the
                    // reverse of the order in which they are checked above.
                    val firebaseOptions = FirebaseOptions(
                        appId, apiKey, databaseUrl, trackingId, messagingSenderId, storageBucket, projectId
                    )
                    try {
                        // Looper.prepare throws if the current thread already has a looper, so the
                        // exception is swallowed and the thread ends up with one looper either
                        // way.
                        Looper.prepare()
                    } catch (e: Exception) {
                        // the thread may already have a looper
                    }
                    val authDomain = options.authDomain
                    // A custom auth domain is recorded in the shared map under the app name before
                    // initialization, and only when set; an existing entry for the same name is
                    // replaced.
                    if (authDomain != null) {
                        FirebaseCorePlugin.customAuthDomains.put(appName, authDomain)
                    }
                    val app = FirebaseAppFactory.initializeApp(plugin.applicationContext, firebaseOptions, appName)
                    val appSource = TaskCompletionSource<AppInitResult>()
                    // PluginTask runs on the shared cached thread pool and fills appSource with
                    // the result for the new app.
                    FlutterFirebasePlugin.cachedThreadPool.execute(PluginTask(plugin, app, appSource, 20))
                    // Tasks.await blocks this thread until appSource completes and throws if
                    // called on the main thread, so branch 5 must run on a background thread; a
                    // failed task surfaces as an exception and goes to setException.
                    source.setResult(Tasks.await(appSource.task))
                } catch (e: Exception) {
                    source.setException(e)
                }
            }
            6 -> {
                // Branch 6 reports a compat request error to Dart; the arguments are the client
                // api, the WebView, the request and the error wrapper.
                val clientApi = this.params as WebViewClientApi
                val view = this.params2 as WebView
                val request = this.params3 as WebResourceRequest
                val error = this.params4 as ErrorArgument
                val callback = ml(19)
                val pigeonApi = clientApi.api
                val registrar: PigeonMessageHandle = pigeonApi.registrar
                // When the registrar is ignoring calls to Dart, nothing is sent and the callback
                // receives a failure with the code "ignore-calls-error" instead.
                if (registrar.ignoreCallsToDart) {
                    val failure = ErrorUtils.failure("", "ignore-calls-error", "Calls to Dart are being ignored.")
                    callback.invoke(Outcome(failure))
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.getCodec()
                    // The same channel name is given to the sender and to the reply handler, and
                    // the message is a list of the four values in a fixed order.
                    MessageSender(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                        codec
                    ).send(
                        ListUtils.listOf(clientApi, view, request, error),
                        PigeonMessageHandler(
                            callback,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestErrorCompat",
                            11
                        )
                    )
                }
            }
            7 -> {
                val clientApi = this.params as WebViewClientApi
                val view = this.params2 as WebView
                val request = this.params3 as WebResourceRequest
                val response = this.params4 as WebResourceResponse
                // Branches 7 and 8 differ only in the client type they cast to and the value
                // passed to ml; both delegate to onReceivedHttpError on the client's api, with the
                // client itself as the first argument.
                clientApi.api.onReceivedHttpError(clientApi, view, request, response, ml(15))
            }
            8 -> {
                val clientApi = this.params as WebViewClientErrorApi
                val view = this.params2 as WebView
                val request = this.params3 as WebResourceRequest
                val response = this.params4 as WebResourceResponse
                clientApi.api.onReceivedHttpError(clientApi, view, request, response, ml(28))
            }
            else -> {
                // The fallback mirrors branch 6 but casts the error to the platform
                // WebResourceError and uses the non-compat channel name.
                val clientApi = this.params as WebViewClientErrorApi
                val view = this.params2 as WebView
                val request = this.params3 as WebResourceRequest
                val error = this.params4 as WebResourceError
                val callback = ml(23)
                val pigeonApi = clientApi.api
                val registrar: PigeonMessageHandle = pigeonApi.registrar
                // As in branch 6, an ignoring registrar short-circuits the send and reports the
                // failure through the callback.
                if (registrar.ignoreCallsToDart) {
                    val failure = ErrorUtils.failure("", "ignore-calls-error", "Calls to Dart are being ignored.")
                    callback.invoke(Outcome(failure))
                } else {
                    val messenger = registrar.binaryMessenger
                    val codec = registrar.getCodec()
                    MessageSender(
                        messenger,
                        "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                        codec
                    ).send(
                        ListUtils.listOf(clientApi, view, request, error),
                        PigeonMessageHandler(
                            callback,
                            "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedRequestError",
                            4
                        )
                    )
                }
            }
        }
    }
}
