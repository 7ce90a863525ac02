/*
 * Adapts a collector of LiveUpdate? so it accepts SelectedMilestone values, forwarding each one's
 * milestone downstream.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitnews.SelectedMilestone
import kotlinx.coroutines.flow.FlowCollector

class SelectedMilestoneCollector<T>(private val collector: FlowCollector<LiveUpdate?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Runtime-checked cast: a value that is not a SelectedMilestone throws ClassCastException.
        val mapped = (value as SelectedMilestone).milestone
        collector.emit(mapped)
    }
}
