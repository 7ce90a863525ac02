/*
 * Merges several flows of composable lists into one flow. Once every source has emitted at least
 * once, it emits the latest lists concatenated in array order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

class FlattenComposableContentListCombineFlow(private val flowArray: Array<Flow<List<@Composable () -> Unit>>>) :
    Flow<List<@Composable () -> Unit>> {
    override suspend fun collect(collector: FlowCollector<List<@Composable () -> Unit>>) {
        // The file-level suppression permits this library-internal call. The factory supplies the
        // slots and the flatten step emits each combination.
        collector.combineInternal(
            flowArray,
            FlattenComposableContentListArrayFactory(flowArray),
            FlattenComposableContentListFlatten()
        )
    }

}
