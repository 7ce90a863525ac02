/*
 * Merges per-section flows of composables into one page list for a produceState block. Whenever
 * any source flow emits, the latest lists from all sources are concatenated in flowList order.
 * Each item is wrapped with its position, and the result goes to PageListEmitter.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope

import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Class that does everything in the produceState block: merges all lists into 1 and then emits it downstream
 */
internal class PageListProducer(private val flowList: List<Flow<List<@Composable () -> Unit>>>,
                                private val pageHost: PageHostLazyListImpl,
                                private val page: IPage,
                                private val produceStateCoroutineContext: CoroutineContext,
                                private val scope: ProduceStateScope<List<@Composable () -> Unit>>) {

    suspend fun produce(){
        // combine emits only after every flow has produced a first list. The index counts across
        // the flattened list, so lists of 2 and 3 items give indices 0 to 4.
        combine(flowList) { flows -> flows.toList().flatten().mapIndexed { index, function ->
                pageHost.pageUiHelper.wrapComponent(index, function)
            }
        }.collect(PageListEmitter<Any?>(pageHost, page, produceStateCoroutineContext, scope))
    }
}
