package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.ProduceStateScope
import it.mediaset.rtiuikitcore.view.ViewState
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import kotlinx.coroutines.flow.combine

private class ViewStateProducer(
    private val helper: FactoryHelper,
    private val produceScope: ProduceStateScope<ViewState>
) {

    suspend fun produce() {
        // Nothing is produced until both flows have emitted once; after that, each emission from
        // either flow pairs with the latest of the other.
        combine(helper.stateBundleFlow, helper.colorSchemaFlow) { stateBundle, colorSchema ->
            ViewState(
                stateBundle,
                colorSchema
            )
        }.collect { produceScope.value = it }
    }
}
