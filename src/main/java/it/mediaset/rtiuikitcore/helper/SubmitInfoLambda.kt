/*
 * Records an AdditionalInfo for an identifier on AdditionalInfoHelper. It makes sure a
 * BehaviorSubject exists for that identifier, pushes the info to subscribers only when propagate
 * is true, and always stores it in the synchronous map. A null identifier does nothing.
 */
package it.mediaset.rtiuikitcore.helper

import io.reactivex.subjects.BehaviorSubject
import it.mediaset.rtiuikitcore.AdditionalInfo

class SubmitInfoLambda(
    private val identifier: String?,
    private val helper: AdditionalInfoHelper,
    private val propagate: Boolean,
    private val info: AdditionalInfo
) {
    suspend operator fun invoke(
        ) {
            if (identifier != null) {
                val dispatcher = helper._infoDispatcher.getOrPut(identifier) { BehaviorSubject.create() }
                if (propagate) {
                    dispatcher.onNext(info)
                }
                helper._infoDispatcherSync[identifier] = info
            }
        }
}
