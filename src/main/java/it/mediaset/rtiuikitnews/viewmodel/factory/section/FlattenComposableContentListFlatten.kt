/*
 * Serves as the combine transform, joining every source's latest list into one emitted list.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.FlowCollector

class FlattenComposableContentListFlatten :
    suspend (FlowCollector<List<@Composable () -> Unit>>, Array<List<@Composable () -> Unit>>) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<List<@Composable () -> Unit>>,
        os: Array<List<@Composable () -> Unit>>
    ) {
        // Order follows the array: [a, b] and [c] emit [a, b, c], and empty lists contribute
        // nothing.
        collector.emit(os.toList().flatten())
    }

}
