/*
 * Acts as a Graph request callback that clears each sent ANR report only when the response has no
 * error and its JSON body has success set to true. caseIndex 0 adds a CrashShieldHandler guard,
 * and any other value runs the same check without it.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.anrreport.ANRHandler
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONException

// Cleans up sent ANR reports once the server confirms success.
class AnrReportCallback(@JvmField val reports: List<InstrumentData>, @JvmField val caseIndex: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (caseIndex) {
            0 -> {
                // When ANRHandler is already flagged as crashing, the callback returns at once and
                // no report is cleared.
                if (CrashShieldHandler.isObjectCrashing(ANRHandler::class.java)) {
                    return
                }
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        // getBoolean throws JSONException when success is missing or is not a
                        // boolean, and the empty catch below then leaves every report in place.
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            val iter = reports.iterator()
                            while (iter.hasNext()) {
                                val item = iter.next()
                                item.clear()
                            }
                        }
                    }
                } catch (t: JSONException) {
                } catch (t: Throwable) {
                    CrashShieldHandler.handleThrowable(t, ANRHandler::class.java)
                }
            }
            else -> {
                // Unlike case 0, only JSONException is caught here, so any other Throwable reaches
                // the caller.
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            val iter = reports.iterator()
                            while (iter.hasNext()) {
                                val item = iter.next()
                                item.clear()
                            }
                        }
                    }
                } catch (e: JSONException) {
                }
            }
        }
    }
}
