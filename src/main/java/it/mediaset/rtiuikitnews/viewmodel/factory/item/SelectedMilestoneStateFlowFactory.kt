/*
 * Builds a StateFlow of the selected milestone for one identifier from the additional-info helper,
 * kept in the given scope.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.helper.AdditionalInfoHelper
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitnews.SelectedMilestone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx2.asFlow

class SelectedMilestoneStateFlowFactory(private val helper: AdditionalInfoHelper, private val scope: CoroutineScope, private val identifier: String) : () -> StateFlow<LiveUpdate?> {
    override fun invoke(): StateFlow<LiveUpdate?> {
        // Starts from the synchronous info (null unless it is a SelectedMilestone), then keeps
        // only SelectedMilestone emissions of the Rx stream, shared eagerly so collection begins
        // immediately.
        return SelectedMilestoneFlow(helper.infoFor(identifier).asFlow().filterIsInstance<SelectedMilestone>())
                .stateIn(scope, SharingStarted.Eagerly, (helper.infoForSync(identifier) as? SelectedMilestone)?.milestone)
    }
}
