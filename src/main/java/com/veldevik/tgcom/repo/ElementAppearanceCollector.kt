/*
 * Adapts a UI kit appearance-event flow to a LiveData scope by wrapping each event in a
 * SuccessResource and emitting it.
 */
package com.veldevik.tgcom.repo

import androidx.lifecycle.LiveDataScope

import com.veldevik.tgcom.utils.Resource
import com.veldevik.tgcom.utils.SuccessResource

import it.mediaset.rtiuikitcore.view.recyclerview.ElementAppearanceEvent

import kotlinx.coroutines.flow.FlowCollector

internal class ElementAppearanceCollector(
    private val scope: LiveDataScope<Resource<ElementAppearanceEvent>>
) : FlowCollector<ElementAppearanceEvent> {
    /**
     * Any exception thrown here propagates out of collect to the calling function.
     */
    override suspend fun emit(value: ElementAppearanceEvent) {
        scope.emit(SuccessResource(value))
    }
}
