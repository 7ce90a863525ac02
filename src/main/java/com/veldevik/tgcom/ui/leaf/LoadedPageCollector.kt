/*
 * Turns each nullable page into a loaded flag for the wrapped collector: null forwards false, and
 * any other page forwards true.
 */
package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.model.graphql.IPage
import kotlinx.coroutines.flow.FlowCollector

internal class LoadedPageCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<IPage?> {
    override suspend fun emit(value: IPage?) {
        downstream.emit(value != null)
    }
}
