/*
 * Bridges the UI kit's shared interaction-event flow into a LiveData scope through
 * InteractionEventCollector, and ends with a single ErrorResource if collection fails.
 */
package com.veldevik.tgcom.repo

import androidx.lifecycle.LiveDataScope

import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.Resource

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharedFlow

// Forwards every interaction event to the live data; collecting a shared flow never completes normally
internal suspend fun LiveDataScope<Resource<CoreEvent>>.interactionEventLiveData(
    events: SharedFlow<CoreEvent>
) {
    try {
        events.collect(InteractionEventCollector(this))
    } catch (ce: CancellationException) {
        // Rethrown so that cancellation by the liveData builder is not reported as an error.
        throw ce
    } catch (ex: Exception) {
        filteredLog(throwable = ex) { "interactionEventLiveData: ${ex.message}" }
        // A null message becomes empty text, and no events are forwarded afterwards.
        emit(ErrorResource(null, ex.message.orEmpty(), ex))
    }
}
