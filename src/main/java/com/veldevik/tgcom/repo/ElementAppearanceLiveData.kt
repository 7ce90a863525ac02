/*
 * Bridges the UI kit's shared appearance-event flow into a LiveData scope by handing each event to
 * ElementAppearanceCollector, and turns a collection failure into one final ErrorResource.
 */
package com.veldevik.tgcom.repo

import androidx.lifecycle.LiveDataScope

import com.veldevik.tgcom.utils.ErrorResource
import com.veldevik.tgcom.utils.Resource

import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharedFlow

// Forwards every appearance event to the live data; collecting a shared flow never completes normally
internal suspend fun LiveDataScope<Resource<ElementAppearanceEvent>>.elementAppearanceLiveData(
    events: SharedFlow<ElementAppearanceEvent>
) {
    try {
        events.collect(ElementAppearanceCollector(this))
    } catch (ce: CancellationException) {
        // Rethrown so that the liveData builder stopping this block is not reported as an error.
        throw ce
    } catch (ex: Exception) {
        filteredLog(throwable = ex) { "elementAppearanceLiveData: ${ex.message}" }
        // After this emit the function returns, and no further events are forwarded.
        emit(ErrorResource(null, ex.message.orEmpty(), ex))
    }
}
