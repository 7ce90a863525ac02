/*
 * Packs three untyped arguments and an integer kind into one Runnable, and run() casts the
 * arguments to the types that kind expects and makes a single callback or library call. The kind
 * is fixed at construction, so the caller must pass arguments in the order and types the matching
 * branch casts them to, or run throws ClassCastException. Kinds 0 to 18 each have their own
 * branch, and any other value, negatives included, reaches the final branch. Most branches only
 * forward to one method, while a few add locking, error mapping or reflective calls guarded by
 * CrashShieldHandler.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.media3.exoplayer.audio

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import androidx.browser.trusted.TrustedWebActivityIntentBuilder
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.work.Logger
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId
import billing.BillingTask
import com.amazon.aps.shared.util.APSNetworkManager
import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.iap.InAppPurchaseUtils.BillingClientVersion
import com.facebook.appevents.iap.InAppPurchaseUtils.IAPProductType
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.gigya.android.sdk.api.GigyaApiHttpRequest
import com.gigya.android.sdk.network.adapter.OkHttpAsyncTask
import com.gigya.android.sdk.network.adapter.Result
import com.google.android.gms.common.util.BiConsumer
import com.google.androidbrowserhelper.trusted.TwaLauncher
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import com.gartetro.iab.GartetroCMP
import com.welredor.android.EventProperties
import com.startapp.sdk.ads.banner.BannerListener
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.startapp.sdk.internal.a0_2
import com.startapp.sdk.internal.m1
import it.mediaset.lab.analytics.kit.WelredorVideoAnalytics
import it.mediaset.lab.login.kit.persona.PersonaSelectFragment
import it.mediaset.lab.player.kit.internal.CustomVPAIDWebview
import it.mediaset.lab.sdk.analytics.AnalyticsTrackViewModel
import it.mediaset.lab.sdk.internal.Personas
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.IOException
import java.lang.reflect.Proxy
import java.net.URL
import java.util.concurrent.ExecutionException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref
import tv.freewheel.renderers.temporal.SIMIDWebView

/**
 * Field names carry no meaning of their own; what each argument holds depends wholly on kind.
 */
class DispatchRunnable(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?, val kind: Int): Runnable {

    /**
     * The secondary constructor always selects kind 4, so its three strings become the URL,
     * request configuration and body of the HTTPS branch.
     */
    constructor(manager: APSNetworkManager, firstArg: String, secondArg: String, thirdArg: String): this(firstArg, secondArg, thirdArg, 4)

    override fun run() {
        when(kind) {
            0 -> {
                val dispatcher = firstArg as AudioRendererEventListener.EventDispatcher
                val format = secondArg as Format
                val evaluation = thirdArg as DecoderReuseEvaluation

                val listener = dispatcher.listener
                val utilA = Util.SDK_INT

                // The !! throws NullPointerException if the dispatcher holds no listener when this
                // runs.
                listener!!.onAudioInputFormatChanged(format, evaluation)
            }

            1 -> {
                val dispatcher = firstArg as DrmSessionEventListener.EventDispatcher
                val listener = secondArg as DrmSessionEventListener
                val exception = thirdArg as Exception

                // The dispatcher's window index and media period id are passed along so the
                // listener can tell which period the DRM error belongs to.
                listener.onDrmSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception)
            }

            2 -> {
                val dispatcher = firstArg as VideoRendererEventListener.EventDispatcher
                val format = secondArg as Format
                val evaluation = thirdArg as DecoderReuseEvaluation

                val listener = dispatcher.listener
                val utilA = Util.SDK_INT

                listener!!.onVideoInputFormatChanged(format, evaluation)
            }

            3 -> {
                val processor = firstArg as Processor
                val future = secondArg as ListenableFuture<*>
                val worker = thirdArg as WorkerWrapper
                val processorL = Processor.TAG

                // Starts as true and is replaced only when the future returns a value, so an
                // interrupted or failed get leaves it true.
                var z = true

                try {
                    z = future.get() as Boolean
                } catch (e: InterruptedException) {

                } catch (e: ExecutionException) {

                }

                // The cleanup check and the listener notification run under the processor's lock,
                // so they do not interleave with other code that holds mLock.
                synchronized(processor.mLock) {
                    val id = worker.workSpec.generationalId()

                    val workSpecId = id.workSpecId

                    // Identity comparison means only this exact wrapper is removed; a different
                    // wrapper registered under the same work spec id is left in place.
                    if (processor.getWorkerWrapperUnsafe(workSpecId) === worker) processor.cleanUpWorkerUnsafe(workSpecId)

                    val logger = Logger.get()
                    val processorL = Processor.TAG

                    logger::class.java

                    // Every outer listener is told the generational id and the result, whether or
                    // not cleanup happened.
                    for (listener: ExecutionListener in processor.mOuterListeners) listener.onExecuted(id, z)
                }
            }

            4 -> {
                val url = firstArg as String
                val requestConfig = secondArg as String
                val body = thirdArg as String

                var connection: HttpsURLConnection? = null
                var outputStream: BufferedOutputStream? = null
                var inputStream: BufferedInputStream? = null

                // Posts the body; a successful response is read and discarded
                try {
                    connection = URL(url).openConnection() as HttpsURLConnection

                    // The body is written only when APSNetworkManager.c accepts the connection and
                    // config, and the response is read only on status 200.
                    if (APSNetworkManager.c(connection, requestConfig)) {
                        outputStream = BufferedOutputStream(connection.outputStream)
                        outputStream.write(body.toByteArray())
                        outputStream.flush()

                        if (connection.responseCode == 200) {
                            val buffer = ByteArray(1024)

                            inputStream = BufferedInputStream(connection.inputStream)
                            inputStream.read(buffer)
                            String(buffer)
                        }
                    }
                } catch (e: RuntimeException) {

                } catch (e: IOException) {

                } finally {
                    // Runs after success, after a caught exception and after a skipped write
                    // alike, and is handed whichever streams were opened, so some may still be
                    // null.
                    APSNetworkManager.a(inputStream, outputStream, connection)
                }
            }

            5 -> {
                val handler = firstArg as CustomTabLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val values = thirdArg as Bundle

                try {
                    // The code exchange must finish before onComplete; if it throws, onComplete
                    // gets null values and the exception instead.
                    handler.processCodeExchange(request, values)
                    handler.onComplete(request, values, null)
                } catch (e: FacebookException) {
                    handler.onComplete(request, null, e)
                }
            }

            6 -> {
                val handler = firstArg as NativeAppLoginMethodHandler
                val request = secondArg as LoginClient.Request
                val extras = thirdArg as Bundle

                try {
                    handler.processCodeExchange(request, extras)
                    handler.handleResultOk(request, extras)
                } catch (e: FacebookServiceException) {
                    val requestError = e.requestError

                    handler.handleResultError(request, requestError.errorType, requestError.errorMessage, requestError.errorCode.toString())
                } catch (e: FacebookException) {
                    handler.handleResultError(request, null, e.message, null)
                }
            }

            // Kinds 7, 8 and 10 to 12 forward the three casts straight to a single method, in
            // argument order.
            7 -> OkHttpAsyncTask.b(firstArg as GigyaApiHttpRequest, secondArg as Result, thirdArg as OkHttpAsyncTask)

            8 -> (firstArg as TwaLauncher).launchWhenSplashScreenReady(secondArg as TrustedWebActivityIntentBuilder, thirdArg as Runnable)

            9 -> {
                val consumer = firstArg as BiConsumer<String, ConfigContainer>
                val key = secondArg as String
                val config = thirdArg as ConfigContainer
                val handlerE = ConfigGetParameterHandler.FRC_BYTE_ARRAY_ENCODING

                // The consumer receives the key and config exactly as given.
                consumer.accept(key, config)
            }

            10 -> GartetroCMP.h(firstArg as String, secondArg as Runnable, thirdArg as Boolean)

            11 -> a0_2.a(firstArg as AdEventListener, secondArg as Ad, thirdArg as Context)

            12 -> m1.a(firstArg as BannerListener, secondArg as View, thirdArg as Context)

            13 -> {
                val analytics = firstArg as WelredorVideoAnalytics
                val trackViewModel = secondArg as AnalyticsTrackViewModel
                val eventProperties = thirdArg as EventProperties
                val jsonMediaType = WelredorVideoAnalytics.JSON_MEDIA_TYPE

                analytics::class.java

                val url = trackViewModel.pageUrl
                // A null page URL passes a null Uri rather than failing in Uri.parse.
                val uri = if (url != null) Uri.parse(url) else null

                analytics.welredor.trackPage(eventProperties, trackViewModel.title, uri, null)
            }

            14 -> {
                val fragment = firstArg as PersonaSelectFragment
                val index = secondArg as Int
                val personas = thirdArg as Personas

                // The index must be within the list's bounds; the adapter is refreshed after the
                // replacement so it shows the new entry.
                fragment.personas[index] = personas

                fragment.updateAdapter()
            }

            // Kind 15 forwards the view, script and callback to evaluateScript in that order.
            15 -> CustomVPAIDWebview.evaluateScript(firstArg as CustomVPAIDWebview, secondArg as String, thirdArg as ValueCallback<*>)

            16 -> {
                val wrapperRef = firstArg as Ref.ObjectRef<*>
                val billingClientVersion = secondArg as BillingClientVersion
                val context = thirdArg as Context
                val autoLogger = InAppPurchaseAutoLogger

                // The call is skipped while the logger class is flagged as crashing, and any
                // Throwable is passed to CrashShieldHandler rather than thrown.
                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        (wrapperRef.element as InAppPurchaseBillingClientWrapper).a(IAPProductType.SUBS, BillingTask(billingClientVersion, context, 1))
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }

            17 -> {
                val handler = firstArg as InAppPurchaseBillingClientWrapperV2V4
                val handlerClass = handler.f
                val productType = secondArg as IAPProductType
                val completionHandler = thirdArg as Runnable
                val companion = InAppPurchaseBillingClientWrapperV2V4.l

                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        // A dynamic proxy implementing the class in handler.f sends its calls to a
                        // PurchaseHistoryResponseListenerWrapper bound to this product type and
                        // completion runnable.
                        val listenerWrapper = Proxy.newProxyInstance(handlerClass.classLoader, arrayOf(handlerClass), handler.PurchaseHistoryResponseListenerWrapper(productType, completionHandler))

                        // The receiver for the reflective call is handler.a, or null when the
                        // handler is flagged as crashing or reading handler.a throws, so the
                        // invocation goes ahead with a null receiver.
                        InAppPurchaseUtils.invokeMethod(handler.b, handler.j, if (CrashShieldHandler.isObjectCrashing(handler)) null else {
                            try {
                                handler.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, handler)
                                null
                            }
                        }, productType.a, listenerWrapper)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseBillingClientWrapperV2V4::class.java)
                    }
                }
            }

            18 -> {
                val handler = firstArg as InAppPurchaseBillingClientWrapperV5V7
                val proxyInterface = handler.o
                val productType = secondArg as IAPProductType
                val completionHandler = thirdArg as Runnable
                val companion = InAppPurchaseBillingClientWrapperV5V7.G

                if (!CrashShieldHandler.isObjectCrashing(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        // The proxy implements the class in handler.o, and its ListenerWrapper
                        // gets the product type and completion runnable packed into one array.
                        val listenerWrapper = Proxy.newProxyInstance(proxyInterface.classLoader, arrayOf(proxyInterface), handler.ListenerWrapper(arrayOf(productType, completionHandler)))
                        val queryMethod = handler.q
                        val clazz = handler.b
                        val billingClient = if (CrashShieldHandler.isObjectCrashing(handler)) null else {
                            try {
                                handler.a
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, handler)
                                null
                            }
                        }
                        val builderClass = handler.k

                        // The params argument is built inside out: handler.r is invoked on
                        // handler.i with no receiver, handler.t is then applied to that result
                        // with the product type's value, and handler.s to that result; any
                        // Throwable along the way yields null instead.
                        InAppPurchaseUtils.invokeMethod(clazz, queryMethod, billingClient, if (CrashShieldHandler.isObjectCrashing(handler)) null else {
                            try {
                                InAppPurchaseUtils.invokeMethod(builderClass, handler.s, InAppPurchaseUtils.invokeMethod(builderClass, handler.t, InAppPurchaseUtils.invokeMethod(handler.i, handler.r, null), productType.a))
                            } catch (e: Throwable) {
                                CrashShieldHandler.handleThrowable(e, handler)
                                null
                            }
                        }, listenerWrapper)
                    } catch (e: Throwable) {
                        CrashShieldHandler.handleThrowable(e, InAppPurchaseBillingClientWrapperV5V7::class.java)
                    }
                }
            }

            else -> SIMIDWebView.a(firstArg as SIMIDWebView, secondArg as String, thirdArg as ValueCallback<*>)
        }
    }
}
