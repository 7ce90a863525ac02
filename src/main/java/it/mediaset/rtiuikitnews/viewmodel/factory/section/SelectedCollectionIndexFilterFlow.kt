/*
 * Wraps a flow so that collecting it sends every upstream value through
 * SelectedCollectionIndexFilterCollector.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedCollectionIndexFilterFlow(private val flow: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each collect call subscribes to the upstream flow anew.
        flow.collect(
            SelectedCollectionIndexFilterCollector(collector)
        )
    }

}
