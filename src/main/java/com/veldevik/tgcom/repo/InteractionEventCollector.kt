/*
 * Adapts a UI kit interaction-event flow to a LiveData scope, emitting each event wrapped in a
 * SuccessResource.
 */
package com.veldevik.tgcom.repo

import androidx.lifecycle.LiveDataScope

import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource

import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent

import kotlinx.coroutines.flow.FlowCollector

internal class InteractionEventCollector(
    private val scope: LiveDataScope<Resource<CoreEvent>>
) : FlowCollector<CoreEvent> {
    /**
     * Any exception thrown here propagates out of collect to the caller.
     */
    override suspend fun emit(value: CoreEvent) {
        scope.emit(SuccessResource(value))
    }
}
