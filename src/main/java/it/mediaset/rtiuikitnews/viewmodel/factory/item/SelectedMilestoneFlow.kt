/*
 * Turns a SelectedMilestone flow into a LiveUpdate? flow: each collection collects the source
 * through SelectedMilestoneCollector, which emits every item's milestone, null included.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitnews.SelectedMilestone
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedMilestoneFlow(private val flow: Flow<SelectedMilestone>) : Flow<LiveUpdate?> {
    override suspend fun collect(collector: FlowCollector<LiveUpdate?>) {
        flow.collect(SelectedMilestoneCollector(collector))
    }
}
