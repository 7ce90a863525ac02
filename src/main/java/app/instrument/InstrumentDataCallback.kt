/*
 * Clears sent instrument data after a Graph request whose response has no error and whose JSON
 * body reports success as true. caseIndex sets the payload's type: 0 expects one InstrumentData,
 * and any other value expects a list of ErrorReportData that is cleared item by item.
 */
package app.instrument

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.errorreport.ErrorReportData
import org.json.JSONException

// Cleans up sent reports once the server confirms success.
class InstrumentDataCallback(@JvmField val payload: Any?, @JvmField val caseIndex: Int) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        when (caseIndex) {
            0 -> {
                // The cast runs before the try block, so a payload of another type throws
                // ClassCastException out of onCompleted.
                val instrumentData = payload as InstrumentData
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        // A missing or non-boolean success field throws JSONException, which is
                        // swallowed, so the data is kept.
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            instrumentData.clear()
                        }
                    }
                } catch (je: JSONException) {
                }
            }
            else -> {
                val validReports = payload as ArrayList<ErrorReportData>
                try {
                    if (response.error == null) {
                        val jsonObject = response.jsonObject
                        if (jsonObject != null && jsonObject.getBoolean("success")) {
                            var errorReport: ErrorReportData
                            val iterator = validReports.iterator()
                            while (iterator.hasNext()) {
                                errorReport = iterator.next()
                                errorReport.clear()
                            }
                        }
                    }
                } catch (je: JSONException) {
                }
            }
        }
    }
}
