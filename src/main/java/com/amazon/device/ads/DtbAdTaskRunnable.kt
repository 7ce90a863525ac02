/*
 * Runs one deferred ad task chosen by an integer code, with an untyped target and argument that
 * each branch casts to the type it needs. run() dispatches the code to one of five jobs: a
 * one-part or two-part MRAID expand, evaluating a script in the ad's WebView, delivering a bid
 * outcome with its metrics, or a call on an OM SDK ad session. The caller must pair each code with
 * a target and argument of the matching types, or the casts throw ClassCastException. The bid job
 * hands the result to the request's callback, runs a package-wrapping check at most once a week,
 * and then always sends a performance event.
 */
package com.amazon.device.ads

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import com.amazon.aps.ads.model.ApsAdFormat
import com.amazon.aps.shared.APSAnalytics
import com.amazon.aps.shared.ApsMetrics
import com.amazon.aps.shared.analytics.APSEventSeverity
import com.amazon.aps.shared.analytics.APSEventType
import com.amazon.aps.shared.metrics.ApsMetricsPerfEventModelBuilder
import com.amazon.aps.shared.metrics.model.ApsMetricsPerfAaxBidEvent
import com.amazon.aps.shared.metrics.model.ApsMetricsPerfModel
import com.amazon.aps.shared.metrics.model.ApsMetricsResult
import java.io.Serializable
import java.lang.ref.WeakReference
import java.net.URI
import java.util.Date
import java.util.Objects
import java.util.StringTokenizer
import org.json.JSONException

/**
 * taskType picks the branch in run(); target and argument are untyped here and become a
 * controller, request, session manager, view, script or map only inside the branch that casts
 * them.
 */
class DtbAdTaskRunnable(val taskType: Int, val target: Any?, val argument: Any?) : Runnable {
    companion object {
        /**
         * Task codes 0 to 3; any other value reaches the else branch of run().
         */
        const val INVOKE_EXPAND: Int = 0
        const val INVOKE_MRAID_EVAL_JAVASCRIPT: Int = 1
        const val SEND_PING: Int = 2
        const val ADD_OBSTRUCTION_TO_SESSION: Int = 3
    }

    /**
     * Has no catch of its own: a cast failure in any branch propagates out of run(), while session
     * and metrics failures are caught and logged inside the branches.
     */
    override fun run() {
        when (taskType) {
            INVOKE_EXPAND -> {
                invokeExpand()
            }

            INVOKE_MRAID_EVAL_JAVASCRIPT -> {
                mraidEvalJavascript()
            }

            // deliver the bid result to the callback and report the bid metrics
            SEND_PING -> {
                sendPing()
            }

            // add friendly obstruction to the OM SDK session
            ADD_OBSTRUCTION_TO_SESSION -> {
                val dtbOmSdkSessionManager = target as DtbOmSdkSessionManager
                val friendlyObstruction =  argument as View
                val severity = APSEventSeverity.FATAL
                // With no session object only a LOG event is recorded and the view is not added; a
                // RuntimeException from the add call is logged as EXCEPTION instead of escaping
                // run().
                val adSession = dtbOmSdkSessionManager.b
                if (adSession == null) {
                    APSAnalytics.b(
                        severity, APSEventType.LOG,
                        "OMIDSDK Failed to create ad session on add Friendly Obstruction", null
                    )
                } else {
                    try {
                        adSession.a(friendlyObstruction)
                    } catch (e: RuntimeException) {
                        APSAnalytics.b(
                            severity, APSEventType.EXCEPTION,
                            "OMIDSDK Failed to add friendly obstruction", null
                        )
                    }
                }
            }

            // register the ad view with the OM SDK session
            else  -> {
                // Every code other than 0 to 3 lands here, so argument must then be a WebView and
                // target a DtbOmSdkSessionManager.
                val dtbOmSdkSessionManager = target as DtbOmSdkSessionManager
                val mraidBannerView = argument as WebView
                val severity = APSEventSeverity.FATAL
                val adSession = dtbOmSdkSessionManager.b
                if (adSession == null) {
                    APSAnalytics.b(
                        severity, APSEventType.LOG,
                        "OMIDSDK Failed to create ad session on register Ad View", null
                    )
                } else {
                    try {
                        adSession.c(mraidBannerView)
                    } catch (e: RuntimeException) {
                        APSAnalytics.b(severity, APSEventType.EXCEPTION, "OMIDSDK Failed to register ad view", e)
                    }
                }
            }
        }
    }


    /**
     * Android's WebView requires evaluateJavascript to be called on the UI thread, so this task
     * must run on that thread.
     */
    private fun mraidEvalJavascript() {
        val controller = target as DTBAdMRAIDController
        val script = argument as String
        val webView: WebView? = controller.o
        if (webView != null) {
            // When o is null the script is dropped with no log; the result callback is empty, so
            // the script's return value is discarded.
            webView.evaluateJavascript(script) { }
        }
    }

    /**
     * Casts target to DTBAdRequest and argument to DtbMetrics. On success it calls onSuccess and
     * may run the wrapping check; on an error or missing g it calls onFailure; with no e it only
     * logs. In every case the performance event block below then runs.
     */
    private fun sendPing() {
        val dtbAdRequest = target as DTBAdRequest
        val dtbMetrics = argument as DtbMetrics
        val noError = AdError.ErrorCode.NO_ERROR
        // Taken before the callback runs, so the event's timestamp does not include time spent in
        // onSuccess or the wrapping check.
        val currentTimeMillis = System.currentTimeMillis()
        if (dtbAdRequest.e != null) {
            if (dtbAdRequest.g != null && dtbAdRequest.g.a == noError) {
                val adResponse = dtbAdRequest.c
                try {
                    // The size check keeps a()[0] from being read on an empty list; an
                    // IllegalArgumentException from b is logged and onSuccess is still called.
                    if (adResponse.e.size != 0) {
                        adResponse.b(adResponse.a()[0] as DTBAdSize)
                    }
                } catch (e: IllegalArgumentException) {
                    APSAnalytics.b(
                        APSEventSeverity.ERROR, APSEventType.EXCEPTION,
                        "Fail to execute getDefaultPricePoints method", e
                    )
                }
                dtbAdRequest.e.onSuccess(dtbAdRequest.c)

                DtbSharedPreferences.d()
                val lastPing = DtbSharedPreferences.f(Long::class.javaObjectType, "sdk-wrapper-ping") as Long?
                val time = Date().time
                // the wrapping check runs at most once a week (604800000 ms)
                val shouldPing = lastPing == null || time - lastPing > 604800000L
                if (shouldPing) {
                    // The new time is stored before the report decision, so even a sampled-out or
                    // empty check waits another week.
                    DtbSharedPreferences.k(time, "sdk-wrapper-ping")

                    val callback = dtbAdRequest.e
                    val applicationContext: Context = AdRegistration.d.applicationContext
                    // a report is made when the callback's package differs from the app's package
                    val wrapperReport: DTBAdRequest.WrapperReport? = run {
                        // Class.getPackage() can return null, for a class in the default package
                        // for instance; the resulting exception is caught and no report is made.
                        val callbackPackage = try {
                            callback.javaClass.getPackage().name
                        } catch (e: Exception) {
                            return@run null
                        }
                        val appPackage = applicationContext.applicationInfo.packageName
                        val callbackTokens = StringTokenizer(callbackPackage, ".")
                        val appTokens = StringTokenizer(appPackage, ".")
                        // Example: callback package "com.x.sdk" and app package "com.y" have 3 and
                        // 2 tokens; the count check passes and the loop below compares
                        // "com"/"com", then "x"/"y", and returns a report.
                        if (callbackTokens.countTokens() < 2 || appTokens.countTokens() < 2) {
                            val report = DTBAdRequest.WrapperReport()
                            report.b = appPackage
                            report.a = callbackPackage
                            return@run report
                        }
                        // Only the first two dot-separated parts are compared, so "com.y.sdk" and
                        // "com.y.app" count as the same package and give null.
                        for (i in 0 until 2) {
                            if (callbackTokens.nextToken() != appTokens.nextToken()) {
                                val report = DTBAdRequest.WrapperReport()
                                report.b = callbackPackage
                                report.a = appPackage
                                return@run report
                            }
                        }
                        null
                    }

                    if (wrapperReport != null) {
                        // The configured value is a percentage: 25 gives 0.25. A value of 100
                        // gives 1.0, which Math.random() (range 0 to below 1) always meets; -1
                        // gives -0.01, which it never meets.
                        val sampleRate =
                            (DTBMetricsConfiguration.a(-1, "wrapping_pixel", "sample_rates").toInt() / 100.0f).toDouble()
                        if (Math.random() <= sampleRate) {
                            val params = HashMap<String, Any?>()
                            params["expected_package"] = wrapperReport.b
                            params["wrapper_package"] = wrapperReport.a
                            val url: String = dtbMetrics.c
                            val fullUrl = if (!url.startsWith("https://") && !url.startsWith("http://"))
                                "https://$url" else url
                            val host: String? = try {
                                // A parse failure leaves host null and the report is still sent
                                // with that null host.
                                URI(fullUrl).host
                            } catch (e: Exception) {
                                String.format(
                                    "The url %s that is passed for parsing is invalid. Please check the URL",
                                    fullUrl
                                )
                                DtbLog.a()
                                null
                            }
                            val metricsProcessor = DTBMetricsProcessor.d
                            val bidWrapper = DTBMetricReport.BidWrapper()
                            bidWrapper.a = null
                            bidWrapper.b = host
                            val metricReport = DTBMetricReport()
                            metricReport.b = -1
                            metricReport.a("alert_sdk_wrapping_v2")
                            try {
                                for (key in params.keys) {
                                    val value = params[key]
                                    // Only String, Int, Long and Boolean values are copied; a null
                                    // package value fails every check and is left out of d.
                                    if (value is String || value is Int || value is Long || value is Boolean) {
                                        metricReport.d.put(key, value)
                                    }
                                }
                            } catch (e: JSONException) {
                                e.message
                            }
                            metricReport.c = bidWrapper
                            // The report is handed to the processor with a then b, in that order.
                            metricsProcessor.a(metricReport)
                            metricsProcessor.b()
                        }
                    }
                }
            } else {
                Objects.toString(dtbAdRequest.g?.a)
                val errorMessage = dtbAdRequest.g?.b
                // The callbacks take a non-null error (DtbEmitterCallback reads its message).
                dtbAdRequest.e.onFailure(dtbAdRequest.g ?: AdError(AdError.ErrorCode.INTERNAL_ERROR, "No ad response"))
            }
        } else {
            DtbLog.a()
        }

        val eventType = APSEventType.EXCEPTION
        val severity = APSEventSeverity.FATAL
        // This block runs for success, failure and the missing-callback case alike; any
        // RuntimeException in it, including one from an empty a() list, is logged rather than
        // thrown from run().
        try {
            val builder = ApsMetricsPerfEventModelBuilder()
            val model: ApsMetricsPerfModel = builder.a
            model.f = dtbAdRequest.k
            model.b = dtbAdRequest.n.a
            var responseValue: String? = null
            val event: ApsMetricsPerfAaxBidEvent
            if (dtbAdRequest.g != null && dtbAdRequest.g.a == noError) {
                // Read without a size check, unlike the guarded read above.
                val adSize = dtbAdRequest.c.a()[0] as DTBAdSize
                event = ApsMetricsPerfAaxBidEvent(ApsMetricsResult.Success, dtbAdRequest.m)
                val adType = adSize.c
                val height = adSize.b
                val width = adSize.a
                var adFormat: ApsAdFormat? = null
                if (adType != null) {
                    try {
                        // ad type by position: 0 is a banner-like type, 1 and 2 are interstitial
                        val ordinal = adType.ordinal
                        // Examples: ordinal 0 with height 250 and width 300 gives MREC; ordinal 0
                        // with 300x600 matches no case, adFormat stays null and e is left unset.
                        if (ordinal != 0) {
                            if (ordinal == 1 || ordinal == 2) {
                                adFormat = ApsAdFormat.INTERSTITIAL
                            }
                        } else if (height == 50 && width == 320) {
                            adFormat = ApsAdFormat.BANNER
                        } else if (height == 250 && width == 300) {
                            adFormat = ApsAdFormat.MREC
                        } else if (height == 90 && width == 728) {
                            adFormat = ApsAdFormat.LEADERBOARD
                        }
                    } catch (e: RuntimeException) {
                        APSAnalytics.b(severity, eventType, "Error on getting AdFormat", e)
                    }
                }
                if (adFormat != null) {
                    builder.a.e = adFormat.toString()
                }
                val adResponse = dtbAdRequest.c
                // On failure responseValue stays null and d is not set, so ApsMetrics receives
                // null for the response.
                responseValue = adResponse.a
                builder.a.d = adResponse.b
            } else {
                event = ApsMetricsPerfAaxBidEvent(ApsMetricsResult.Failure, dtbAdRequest.m)
            }
            // f is always false here; b gets l and c gets the time captured at method entry.
            event.f = false
            event.b = dtbAdRequest.l
            event.c = currentTimeMillis
            builder.a.g = event
            ApsMetrics.Companion.a(responseValue, builder)
        } catch (e: RuntimeException) {
            APSAnalytics.b(severity, eventType, "Error in sending the bid event in ad request", e)
        }
    }

    /**
     * Without a url in the map it detaches the ad view, re-parents it in a transparent full-size
     * view over the root and animates it for 500 ms; with a url it starts DTBAdActivity instead.
     */
    private fun invokeExpand() {
        val controller = target as DTBAdMRAIDBannerController
        val expandProperties = argument as HashMap<String?, Any?>
        // The cast uses String?, so a url key that is absent or null both take the one-part path;
        // a non-String value throws.
        if (expandProperties["url"] as String? == null) {
            // one-part expand: move the ad view into a background view over the root view and animate it
            val startX = controller.o.x
            val startY = controller.o.y

            val rootView = DTBAdUtil.c(controller.o)
            // Without a root view the controller is notified through n and g and the method
            // returns before any view is moved.
            if (rootView == null) {
                controller.n("expand", "rootview doesn't exist in one part expand")
                controller.g("expand")
                return
            }

            val location = intArrayOf(0, 0)
            // Read while o is still attached; after removeView below, its window location would no
            // longer reflect where it was shown.
            controller.o.getLocationInWindow(location)

            // The old parent and layout params are stored on controller before o is detached from
            // that parent.
            controller.q = controller.o.parent as ViewGroup
            controller.x = controller.o.layoutParams
            controller.q.removeView(controller.o)
            val rootLocation = intArrayOf(0, 0)
            rootView.getLocationInWindow(rootLocation)
            val rootY = rootLocation[1]
            val rootHeight = rootView.height

            val rootX = rootLocation[0]
            val rootWidth = rootView.width

            // Start point relative to the root: a view at window (40, 300) under a root at (0, 80)
            // gives (40, 220), with the view's current size.
            controller.y = DTBAdMRAIDBannerController.AnimationPoint(
                location[0] - rootX,
                location[1] - rootY,
                controller.o.width,
                controller.o.height
            )

            // Default target size is the whole root; positive width or height from the position
            // map replaces it through DTBAdUtil.g.
            var oneOrigin = rootWidth.toFloat()
            var twoOrigin = rootHeight.toFloat()
            var useCustomClose = false

            if (expandProperties.containsKey("position") && expandProperties["position"] is Map<*, *>) {
                val positionMap = expandProperties["position"] as Map<String?, Any?>

                if (positionMap.containsKey("width")) {
                    // The value must be an Int; any other type fails this cast and throws.
                    val widthValue = positionMap["width"] as Int
                    if (widthValue > 0) {
                        oneOrigin = DTBAdUtil.g(widthValue).toFloat()
                    }
                }
                if (positionMap.containsKey("height")) {
                    val heightValue = positionMap["height"] as Int
                    if (heightValue > 0) {
                        twoOrigin = DTBAdUtil.g(heightValue).toFloat()
                    }
                }

                if (positionMap.containsKey("useCustomClose")) {
                    // Must be a Boolean; the flag is passed to the update listener below.
                    useCustomClose = positionMap["useCustomClose"] as Boolean
                }
            }
            val bgView = DTBAdMRAIDBannerController.BackgroundView(controller.o.context)

            bgView.orientation = LinearLayout.VERTICAL
            controller.r = bgView
            bgView.setBackgroundColor(Color.TRANSPARENT)

            // bgView fills the root and is brought to the front before o is added, so the ad is
            // drawn above the root's other children.
            rootView.addView(bgView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val rootLayoutParams = ViewGroup.MarginLayoutParams(controller.o.width, controller.o.height)
            rootLayoutParams.leftMargin = controller.y.a
            rootLayoutParams.topMargin = controller.y.b
            rootView.bringChildToFront(bgView)
            bgView.addView(controller.o, rootLayoutParams)

            // x and y are set to the same offsets as the margins.
            controller.o.x = controller.y.a.toFloat()
            controller.o.y = controller.y.b.toFloat()
            // z holds the target size before DTBAdUtil.f is applied; only the values passed to J
            // below go through f.
            controller.z = DTBAdMRAIDBannerController.AnimationPoint(0, 0, oneOrigin.toInt(), twoOrigin.toInt())

            oneOrigin = DTBAdUtil.f(oneOrigin.toInt()).toFloat()
            twoOrigin = DTBAdUtil.f(twoOrigin.toInt()).toFloat()

            // J is called only when a is true, with o's on-screen position and the f-converted
            // size.
            if (controller.a) {
                val locationClass = intArrayOf(0, 0)
                controller.o.getLocationOnScreen(locationClass)
                controller.J(locationClass[0], locationClass[1], oneOrigin, twoOrigin)
            }

            // ObjectAnimator drives the controller's animationProgress property through its
            // setter, from 0.0 to 1.0.
            controller.s = ObjectAnimator.ofFloat(controller, "animationProgress", 0.0f, 1.0f)

            // The listener receives the root width and the custom-close flag fixed at this point.
            controller.s.addUpdateListener(d(controller, rootWidth, useCustomClose))

            controller.s.setDuration(500)

            controller.s.start()
        } else {
            // two-part expand: open the url in a new activity
            val url = expandProperties["url"] as String?

            val applicationContext: Activity = DTBAdUtil.b(controller.o)

            // The extras tell DTBAdActivity which url to load, that the ad is expanded, and that
            // this is a two-part expand.
            val intent = Intent(applicationContext, DTBAdActivity::class.java)

            if (url != null) {
                intent.putExtra("url", url)
            }
            intent.putExtra("ad_state", "expanded")
            intent.putExtra("cntrl_index", 0)
            intent.putExtra("two_part_expand", true)
            // orientation is passed only when present and must be Serializable, or the cast
            // throws.
            if (expandProperties["orientation"] != null) {
                intent.putExtra("orientation", expandProperties["orientation"] as Serializable)
            }
            applicationContext.startActivity(intent)
            // The activity is started first; the controller then gets g("expand") and the EXPANDED
            // state.
            controller.g("expand")
            controller.K(MraidStateType.EXPANDED)
            // A is a companion-level list; the WeakReference lets the controller be collected even
            // while it is listed there.
            DTBAdMRAIDBannerController.A.add(WeakReference(controller))
        }
    }
}
