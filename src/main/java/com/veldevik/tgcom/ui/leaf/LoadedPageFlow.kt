/*
 * Exposes a nullable page StateFlow as a Boolean flow by collecting it through
 * LoadedPageCollector. Because the source is a StateFlow, collect does not complete on its own.
 */
package com.veldevik.tgcom.ui.leaf

import it.mediaset.rtiuikitcore.model.graphql.IPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class LoadedPageFlow(private val source: StateFlow<IPage?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = source.collect(
        LoadedPageCollector(collector)
    )
}
