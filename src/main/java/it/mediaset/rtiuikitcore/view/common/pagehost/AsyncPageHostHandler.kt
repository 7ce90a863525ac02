package it.mediaset.rtiuikitcore.view.common.pagehost

import it.mediaset.rtiuikitcore.view.host.PageHost
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

/**
 * Holds a PageHost that may be set asynchronously.
 * Collect the PageHost instance using function **collectPageHost** or from **pageHostStateFlow**:
 * ```
 *   asyncHandler.collectPageHost { pageHost ->
 *      //usePageHost...
 *   }
 *```
 * @param initPageHost initial PageHost, if already available
 */
class AsyncPageHostHandler(initPageHost: PageHost? = null) {
    private val pageHostHandlerFlow: MutableStateFlow<PageHost?> = MutableStateFlow(initPageHost)

    val pageHostStateFlow: StateFlow<PageHost?> = pageHostHandlerFlow.asStateFlow()
    var pageHost: PageHost?
        get() = pageHostHandlerFlow.value
        set(value) {
            pageHostHandlerFlow.value = value
        }

    /**
     * Invokes [onPageHost] for each non-null PageHost, optionally on [customCoroutineContext].
     * Failures of [onPageHost] are swallowed, cancellation is propagated.
     */
    suspend fun collectPageHost(customCoroutineContext: CoroutineContext? = null, onPageHost: suspend (PageHost) -> Unit){
        // collectLatest cancels the previous callback when a new PageHost arrives, so onPageHost
        // must tolerate being interrupted midway.
        pageHostStateFlow.filterNotNull().collectLatest { pageHost ->
            runCatching {
                if (customCoroutineContext != null) {
                    withContext(customCoroutineContext) {
                        // Checks for cancellation right after switching context, so a superseded
                        // PageHost is not handed to the callback.
                        ensureActive()
                        onPageHost(pageHost)
                    }
                } else {
                    onPageHost(pageHost)
                }
            }.onFailure {
                // Cancellation is rethrown because runCatching would otherwise swallow it and keep
                // collecting after the caller cancelled.
                if (it is CancellationException) throw it
            }
        }
    }

    fun dispose(){
        // Disposes the current host before clearing it; collectors stay suspended afterwards
        // because null values are filtered out.
        pageHost?.dispose()
        pageHostHandlerFlow.value = null
    }
}
