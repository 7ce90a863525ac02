package it.mediaset.lab.widget.kit.internal

import com.solraren.android.core.features.config.ConfigRetrieverCallback
import com.solraren.android.sdk.D0
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphRequestAsyncTask
import com.facebook.GraphRequestBatch
import com.facebook.UserSettingsManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Utility
import com.facebook.internal.Validate
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.anrreport.ANRDetector
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashreport.CrashHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import app.instrument.InstrumentDataCallback
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import it.mediaset.lab.ovp.kit.internal.LocalContinueWatchStorage
import it.mediaset.lab.preflight.kit.internal.FlowEvent
import it.mediaset.lab.sdk.RTILabConsentInfo
import java.io.File
import java.util.NoSuchElementException
import java.util.concurrent.TimeUnit
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.reports.files.ReportFileFilter
import app.reports.files.SortKeyComparator

/**
 * One class serves many single-method callback interfaces; the constructor's mode selects which
 * branch of e, test and apply runs, so a single instance is only meaningful for the interfaces its
 * mode covers.
 */
class SdkCallbackDispatcher(val mode: Int) : Consumer<Any>, ConfigRetrieverCallback, FeatureManager.Callback, Function<Any, Any>, Predicate<Any>, ComponentFactory<Any>, BiFunction<Any, Any, Any> {
    override fun accept(t: Any) {
        UnzipUtility.onUnzipError(t as Throwable)
    }

    /**
     * Both arguments are cast to FlowEvent, so a non-FlowEvent input fails with ClassCastException
     * even though only the second value is returned.
     */
    override fun apply(t1: Any, t2: Any): Any {
        val e1 = t1 as FlowEvent
        val e2 = t2 as FlowEvent
        return e2
    }

    override fun c(componentContainer: ComponentContainer?): Any {
        return AbtRegistrar.a(componentContainer)
    }

    /**
     * Any mode other than 2 or 3 falls through to the ANR setup, and every branch does nothing
     * when z is false.
     */
    override fun e(z: Boolean) {
        when (mode) {
            2 -> {
                if (z) {
                    // check if CrashHandler was already setup
                    synchronized(CrashHandler.b) {
                        val sdk = FacebookSdk.a

                        if (UserSettingsManager.c()) {
                            CrashHandler.Companion.a()
                        }
                        if (CrashHandler.c == null) {
                            // The previous default handler is captured before replacement so the
                            // new CrashHandler can hold it.
                            val handler = Thread.getDefaultUncaughtExceptionHandler()
                            CrashHandler.c = CrashHandler(handler)
                            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.c)
                        }
                    }
                    if (FeatureManager.b(FeatureManager.Feature.CrashShield)) {
                        ExceptionAnalyzer.a = true

                        if (UserSettingsManager.c() && !Utility.y()) {
                            val reportDir = InstrumentUtility.b()
                            // A missing report directory or a failed listing both yield an empty
                            // array, so no batch is sent.
                            val crash_data: Array<File> = if (reportDir == null) arrayOf() else
                                reportDir.listFiles(ReportFileFilter(7)) ?: arrayOf()

                            val validReports = ArrayList<GraphRequest>()

                            for (file in crash_data) {
                                val report = InstrumentData.Builder.c(file)
                                // Only reports passing a() become requests; a report whose JSON
                                // cannot be built is skipped rather than aborting the loop.
                                if (report.a()) {
                                    val jsonObject = JSONObject()
                                    try {
                                        jsonObject.put("crash_shield", report.toString())
                                        val graphRequest = GraphRequest.Companion.h(null,
                                            String.format("%s/instruments",
                                                FacebookSdk.b()),
                                            jsonObject,
                                            InstrumentDataCallback(report, 0))
                                        validReports.add(graphRequest)
                                    } catch (e: JSONException) {
                                        continue
                                    }
                                }
                            }

                            // An empty batch is never submitted.
                            if (!validReports.isEmpty()) {
                                val batch = GraphRequestBatch(validReports)
                                Validate.d(batch)
                                GraphRequestAsyncTask(batch).executeOnExecutor(FacebookSdk.e())
                            }
                        }
                        // This flag is set once CrashShield is enabled, whether or not report
                        // sending was allowed.
                        CrashShieldHandler.b = true
                    }
                    FeatureManager.b(FeatureManager.Feature.ThreadCheck)
                }
            }
            3 -> {
                if (z) {
                    val sdk = FacebookSdk.a

                    if (UserSettingsManager.c() && !Utility.y()) {
                        val reportDir = InstrumentUtility.b()
                        // Unlike the crash branch, a null result from listFiles is not replaced by
                        // an empty array here.
                        val error_reports: Array<File> = if (reportDir == null) arrayOf() else
                            reportDir.listFiles(ReportFileFilter(8))
                        val validReports = ArrayList<ErrorReportData>()
                        for (file in error_reports) {
                            val data = ErrorReportData()
                            val name = file.name
                            data.a = name
                            val report = InstrumentUtility.e(name)
                            if (report != null) {
                                data.c = report.optLong("timestamp", 0L)
                                data.b = report.optString("error_message", null)
                            }
                            // A report is kept only when both a message and a timestamp were read.
                            if (data.b != null && data.c != null) {
                                validReports.add(data)
                            }
                        }
                        validReports.sortWith(SortKeyComparator(10))
                        val reportArray = JSONArray()
                        var i = 0
                        // At most 1000 reports are sent, taken from the front after sorting; with
                        // 1500 valid files, 500 are dropped.
                        while (i < validReports.size && i < 1000) {
                            reportArray.put(validReports[i])
                            i++
                        }
                        InstrumentUtility.f("error_reports", reportArray,
                            InstrumentDataCallback(validReports, 1))
                    }
                }
            }

            else -> {
                if (z) {
                    synchronized(ANRHandler::class.java) {
                        if (!CrashShieldHandler.b(ANRHandler::class.java)) {
                            try {
                                // getAndSet makes the ANR setup run once per process; later calls
                                // return at once.
                                if (ANRHandler.a.getAndSet(true)) {
                                    return
                                }
                                val sdk = FacebookSdk.a

                                if (UserSettingsManager.c()) {
                                    ANRHandler.a()
                                }
                                if (!CrashShieldHandler.b(ANRDetector::class.java)) {
                                    try {
                                        // The detector is polled every 500 ms, starting
                                        // immediately.
                                        ANRDetector.b.scheduleWithFixedDelay(ANRDetector.d, 0,
                                            500L, TimeUnit.MILLISECONDS)
                                    } catch (th: Throwable) {
                                        CrashShieldHandler.a(ANRDetector::class.java, th)
                                    }
                                }
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(ANRHandler::class.java, th)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onConfigRetrieved() {
        D0.b()
    }

    override fun test(any: Any): Boolean {
        return when (mode) {
            // Modes 14 and 17 pass the Boolean through, mode 8 negates it, and unlisted modes fall
            // to the code-123 permission check.
            6 -> LocalContinueWatchStorage.unwrapClearResult(any as Boolean)
            8 -> !(any as Boolean)
            10 -> (any as FlowEvent).type == FlowEvent.Type.DID_SHOW
            11 -> (any as FlowEvent).type == FlowEvent.Type.NEXT_STEP
            // The null check keeps the comparison from matching when no code is set; mode 13
            // matches code 111.
            13 -> (any as FlowEvent).let { event -> event.type == FlowEvent.Type.PERMISSION_REQUEST &&
                    event.code != null && event.code == 111 }
            14 -> any as Boolean
            17 -> any as Boolean
            else -> (any as FlowEvent).let { event -> event.type == FlowEvent.Type.PERMISSION_REQUEST
                    && event.code != null && event.code == 123 }
        }
    }

    override fun apply(any: Any): Any {
        return when (mode) {
            5 -> (any as Map<*, *>).entries
            9 -> {
                val e = any as Throwable
                // A NoSuchElementException becomes an ALREADY_GRANTED event; any other error is
                // passed on as a failed Single.
                if (e is NoSuchElementException)
                    Single.h(FlowEvent.forType(FlowEvent.Type.ALREADY_GRANTED))
                else Single.g<FlowEvent>(e)
            }
            15 -> !(any as Boolean)
            else -> {
                val info = any as RTILabConsentInfo
                FlowEvent.forType(FlowEvent.Type.CONSENT_SET)
            }
        }
    }
}
