/*
 * Receives each merged list of composables and publishes it twice: first to the page host's
 * localInfoHelper as ComposableFunctionsPageListInfo, keyed by the page's string form, then as the
 * produceState value.
 */
package it.mediaset.rtiuikitcore.view.common.pagehost

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProduceStateScope

import it.mediaset.rtiuikitcore.ComposableFunctionsPageListInfo
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.view.lazylist.PageHostLazyListImpl

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emit final list to LocalInfoHelper and produceState
 */
internal class PageListEmitter<T>(private val pageHost: PageHostLazyListImpl, private val page: IPage,
                                  private val produceStateCoroutineContext: CoroutineContext,
                                  private val scope: ProduceStateScope<List<@Composable () -> Unit>>) :
    FlowCollector<List<@Composable () -> Unit>> {
    override suspend fun emit(value: List<@Composable () -> Unit>) {
        pageHost.localInfoHelper.submitInfo(page.toString(), ComposableFunctionsPageListInfo(value))
        // The state write runs in the produceState context rather than in the collecting
        // coroutine's context, and emit suspends until that write finishes.
        withContext(produceStateCoroutineContext) {
            scope.value = value
        }
    }
}
