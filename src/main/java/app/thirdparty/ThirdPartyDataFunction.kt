/*
 * Maps the steps of a ThirdPartyDataProcessorImpl: index 0 asks the provider for data for an
 * identity map, and any other index publishes a received (data, source) pair and returns Unit.
 */
package app.thirdparty

import com.welredor.android.thirdparty.ThirdPartyDataProcessorImpl
import com.welredor.android.thirdparty.ThirdPartyDataProvider

class ThirdPartyDataFunction(@JvmField val processor: ThirdPartyDataProcessorImpl, @JvmField val caseIndex: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val identities = p1 as Map<String, String>
                return processor.thirdPartyDataProvider.thirdPartyData(identities)
            }
            else -> {
                // Every pair is emitted to the subject whatever its source.
                val (data, source) = p1 as Pair<Map<String, List<String>>, ThirdPartyDataProvider.Source>
                // The subject gets the data before tracking, so subscribers see it even if track
                // throws.
                processor.thirdPartyDataSubject.onNext(data)

                // Only data fresh from the API is stored again.
                if (source == ThirdPartyDataProvider.Source.API) {
                    processor.thirdPartyDataTracker.track(data)
                }
                return Unit
            }
        }
    }
}
