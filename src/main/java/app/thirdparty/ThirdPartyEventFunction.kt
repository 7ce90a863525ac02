/*
 * Handles third party data events for ThirdPartyDataEventProcessorImpl, with caseIndex choosing
 * between two handlers that both return Unit.
 */
package app.thirdparty

import com.welredor.android.thirdparty.ThirdPartyDataEventProcessorImpl

class ThirdPartyEventFunction(@JvmField val processor: ThirdPartyDataEventProcessorImpl, @JvmField val caseIndex: Int) : (Any?) -> Any {

    /**
     * Index 0 forwards a pair into processor.segmentsSubject; every other index logs a persistence error.
     */
    override fun invoke(p1: Any?): Any {
        return when(caseIndex) {
            0 -> {
                processor.segmentsSubject.onNext(p1 as Pair<*, *>)
                Unit
            }
            else -> {
                // A p1 that is not a Throwable fails the cast before anything is reported.
                processor.errorReporter.report("Cannot persist third party data event", p1 as Throwable)
                Unit
            }
        }
    }
}
