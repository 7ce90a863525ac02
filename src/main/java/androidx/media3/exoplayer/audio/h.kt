/*
 * Runs one of six jobs chosen by a, on whichever thread executes it, and reads its inputs by
 * casting b through e, so each code must be paired with matching argument types or run() throws
 * ClassCastException. Code 0 tears down an audio track and lowers the count DefaultAudioSink.l0
 * under the lock j0. Codes 1 and 2 start trusted web activity launches, and codes 3 and 4 call
 * InAppPurchaseUtils.d with a reflective listener proxy. Code 5 runs model prediction for a click,
 * and every other code schedules a transport event. Only case 0 touches state shared across
 * instances.
 */
package androidx.media3.exoplayer.audio

import android.media.AudioTrack

import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.core.content.res.a_2
import androidx.media3.exoplayer.analytics.q

import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy

import java.lang.reflect.Proxy
import java.util.Locale

import org.json.JSONObject

// Runs one of several deferred tasks, selected by [a], on the four captured arguments.
public class h(
    @JvmField public val a: Int,
    @JvmField public val b: Any?,
    @JvmField public val c: Any?,
    @JvmField public val d: Any?,
    @JvmField public val e: Any?
) : Runnable {

    override fun run() {
        // Any value of a outside 0 to 5, including negative ones, falls to the
        // transport-scheduling branch.
        when (a) {
            0 -> {
                val track = b as AudioTrack
                val listener = c as AudioSink.Listener?
                val handler = d as android.os.Handler
                val initInfo = e as AudioSink.AudioTrackConfig?
                try {
                    // If flush or release throws, the finally block still notifies the listener
                    // and lowers the counter, so a failed teardown still gives up its share of l0.
                    track.flush()
                    track.release()
                } finally {
                    // The notification is posted only when a listener was given and the handler's
                    // looper thread is still alive; otherwise it is dropped. initInfo may be null
                    // and is passed through as it is.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(a_2(9, listener, initInfo))
                    }
                    // The decrement and the test for zero form one step under j0, so two tracks
                    // finishing together cannot both see zero. Example: with l0 at 2, this track
                    // leaves 1 and k0 stays; the next one to finish leaves 0, calls shutdown on k0
                    // and clears it.
                    synchronized(DefaultAudioSink.j0) {
                        DefaultAudioSink.l0--
                        if (DefaultAudioSink.l0 == 0) {
                            // The !! requires k0 to be set whenever l0 is above zero; if it is
                            // null here, a NullPointerException escapes run().
                            DefaultAudioSink.k0!!.shutdown()
                            DefaultAudioSink.k0 = null
                        }
                    }
                }
            }
            1 -> {
                val launcher = b as TwaLauncher
                val builder = c as TrustedWebActivityIntentBuilder
                val splashStrategy = d as SplashScreenStrategy?
                val onReady = e as Runnable
                // Throws IllegalStateException before anything is launched if the launcher's f is
                // null.
                val session = launcher.f ?: throw IllegalStateException("mSession is null in launchWhenSessionEstablished")
                
                // With a splash strategy, the launch is handed to that strategy along with the
                // session and a callback built from launcher, builder and onReady; without one,
                // launcher.b launches at once with onReady.
                if (splashStrategy != null) {
                    splashStrategy.b(builder, session, androidx.media3.exoplayer.audio.d(launcher, builder, onReady, 8))
                } else {
                    launcher.b(builder, onReady)
                }
            }
            2 -> {
                val launcher = b as TwaLauncher
                val strategy = c as TwaLauncher.FallbackStrategy
                val builder = d as TrustedWebActivityIntentBuilder
                val fallback = e as Runnable
                // Delegates wholly to the fallback strategy, passing the launcher's a and b around
                // the builder and the fallback runnable.
                strategy.a(launcher.a, builder, launcher.b, fallback)
            }
            3 -> {
                val wrapper = b as InAppPurchaseBillingClientWrapperV2V4
                val listenerInterface = wrapper.e
                val listener = c as Runnable
                val iapType = d as InAppPurchaseUtils.IAPProductType
                val skus = e as ArrayList<*>
                // The body runs only while CrashShieldHandler.b returns false for this class. Any
                // Throwable thrown inside is handed to CrashShieldHandler.a and does not leave
                // run().
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // java.lang.reflect.Proxy makes an object that implements the interface
                        // held in wrapper.e, and every call on it is routed to a
                        // SkuDetailsResponseListenerWrapper holding the Runnable.
                        val proxy = Proxy.newProxyInstance(listenerInterface.classLoader, arrayOf(listenerInterface), wrapper.SkuDetailsResponseListenerWrapper(listener))
                        val params = wrapper.k.a(iapType, skus)
                        // The argument taken from wrapper.a is replaced by null when
                        // CrashShieldHandler.b flags the wrapper instance itself.
                        InAppPurchaseUtils.d(wrapper.i, wrapper.b, if (CrashShieldHandler.b(wrapper)) null else wrapper.a, params, proxy)
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, t)
                    }
                }
            }
            4 -> {
                val wrapper = b as InAppPurchaseBillingClientWrapperV5V7
                val listenerInterface = wrapper.n
                val listener = c as Runnable
                val iapType = d as InAppPurchaseUtils.IAPProductType
                val skus = e as ArrayList<*>
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        // This follows the same proxy scheme as case 3, but the interface comes
                        // from wrapper.n and the Runnable is wrapped in a one-element array.
                        val proxy = Proxy.newProxyInstance(listenerInterface.classLoader, arrayOf(listenerInterface), wrapper.ListenerWrapper(arrayOf<Any>(listener)))
                        val params = wrapper.e(iapType, skus)
                        // Unlike case 3, wrapper.e may return null parameters; in that case no
                        // call is made and the proxy is discarded.
                        if (params != null) {
                            InAppPurchaseUtils.d(wrapper.v, wrapper.b, if (CrashShieldHandler.b(wrapper)) null else wrapper.a, params, proxy)
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, t)
                    }
                }
            }
            5 -> {
                val features = b as JSONObject
                val text = c as String
                val listener = d as ViewOnClickListener
                val activityName = e as String
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        // There are two layers here. Any Exception from extraction or prediction
                        // is swallowed by the inner catch, so nothing is recorded. Only Errors and
                        // other Throwables that are not Exceptions reach CrashShieldHandler.a.
                        try {
                            val activityNameStr = Utility.n(FacebookSdk.a())
                            val language = activityNameStr.lowercase(Locale.getDefault())
                            val densedFeature = FeatureExtractor.a(language, features)
                            val dim = FeatureExtractor.c(text, listener.d, language)
                            if (densedFeature != null) {
                                // Prediction runs only when the dense feature is non-null, and
                                // each input is wrapped as a one-element array.
                                val result = ModelManager.f(ModelManager.Task.MTML_APP_EVENT_PREDICTION, arrayOf(densedFeature), arrayOf(dim))
                                if (result != null) {
                                    // Only the first entry of the result is used. An empty result
                                    // throws inside the inner try and is dropped without a trace.
                                    val eventName = result[0]
                                    PredictionHistoryManager.a(activityName, eventName)
                                    // Every prediction, including "other", is recorded against
                                    // activityName, but only a different label is passed on with
                                    // the text and the dense feature.
                                    if (eventName != "other") {
                                        ViewOnClickListener.Companion.c(eventName, text, densedFeature)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Ignore
                        }
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, t)
                    }
                }
            }
            else -> {
                val scheduler = b as DefaultScheduler
                val context = c as TransportContext
                val callback = d as TransportScheduleCallback
                val event = e as EventInternal
                val logger = DefaultScheduler.f
                try {
                    // The backend is looked up by the name context.b() in scheduler.c. A missing
                    // entry raises no exception, but it logs a warning and hands the callback an
                    // IllegalArgumentException.
                    val backend = scheduler.c.get(context.b())
                    if (backend == null) {
                        val msg = "Transport backend '${context.b()}' is not registered"
                        logger.warning(msg)
                        callback.d(IllegalArgumentException(msg))
                    } else {
                        // The backend transforms the event first, and its result, not the original
                        // event, goes into the task submitted through scheduler.e.b. A null passed
                        // to the callback reports success.
                        val event2 = backend.a(event)
                        scheduler.e.b(q(scheduler, context, event2, 18))
                        callback.d(null)
                    }
                } catch (e: Exception) {
                    // Any Exception from the lookup, the transformation or the submission is
                    // logged with its message and also passed to the callback.
                    logger.warning("Error scheduling event ${e.message}")
                    callback.d(e)
                }
            }
        }
    }
}
