package it.mediaset.rtiuikitcore.helper

import io.reactivex.subjects.BehaviorSubject
import it.mediaset.rtiuikitcore.AdditionalInfo

private class InfoSubjectLookup(
    private val helper: AdditionalInfoHelper,
    private val identifier: String,
) {
    // Returns the subject registered for the identifier, registering a new one when missing.
    fun subject(): BehaviorSubject<AdditionalInfo> =
        helper._infoDispatcher[identifier] as BehaviorSubject<AdditionalInfo>?
            ?: run {
                // A BehaviorSubject replays the latest value, so later subscribers to this
                // identifier still receive the most recent info.
                val newSubject = BehaviorSubject.create<AdditionalInfo>()
                // Storing the subject makes later lookups for the same identifier share it.
                helper._infoDispatcher[identifier] = newSubject
                newSubject
            }
}
