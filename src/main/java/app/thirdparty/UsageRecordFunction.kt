/*
 * Acts as both callbacks of one recording step, one instance per outcome, chosen by caseIndex. The
 * argument must be the Throwable for 0 and is ignored otherwise; only the keys of events are read,
 * for the log line.
 */
package app.thirdparty

import com.welredor.android.thirdparty.ThirdPartyDataUsageRecorder

/**
 * The error (caseIndex 0) and success (any other caseIndex) hooks of recording [events] with
 * [recorder]: a failure goes to the recorder's error reporter, a success to its logger.
 */
class UsageRecordFunction(
        @JvmField val recorder: ThirdPartyDataUsageRecorder,
        @JvmField val events: Map<String, Map<String, Any>>,
        @JvmField val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> recorder.errorReporter.report("Failed to record third party data usage", p1 as Throwable)
            else -> recorder.logger.d { "Recorded third party data usage of " + events.keys }
        }
    }
}
