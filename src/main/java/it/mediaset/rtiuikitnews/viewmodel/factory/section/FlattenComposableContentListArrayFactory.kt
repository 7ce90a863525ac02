/*
 * Supplies the empty array that combineInternal fills with each source flow's latest list.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.section

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class FlattenComposableContentListArrayFactory(private val flowArray: Array<Flow<List<@Composable () -> Unit>>>) :
    () -> Array<List<@Composable () -> Unit>?> {
    /**
     * There is one slot per source flow, and every slot starts as null.
     */
    override fun invoke(): Array<List<@Composable () -> Unit>?> =
        arrayOfNulls(flowArray.size)

}
