/*
 * Feeds a Compose produceState scope with ViewState values built from the helper's state bundle
 * and color schema flows.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import androidx.compose.runtime.ProduceStateScope
import it.mediaset.rtiuikitcore.view.ViewState
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

internal class ViewStateProducer(private val factoryHelper: FactoryHelper) {

    suspend fun produce(scope: ProduceStateScope<ViewState>) {
        // Combining and collecting run on the Default dispatcher. Once both flows have emitted,
        // each emission from either flow yields a new ViewState.
        withContext(Dispatchers.Default) {
            factoryHelper.stateBundleFlow.combine(factoryHelper.colorSchemaFlow) { state, colorSchema ->
                ViewState(state, colorSchema)
            }.collect {
                scope.value = it
            }
        }
    }
}
