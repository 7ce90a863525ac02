package it.mediaset.rtiuikitcore.view.utils.sideeffects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

@Composable
fun <T> QueuedEffect(
    vararg keys: Any?,
    queue : JobsQueue = remember { JobsQueue() },
    workerScope : CoroutineScope = rememberCoroutineScope(),
    produceState: () -> T,
    jobBody: suspend CoroutineScope.(state: T) -> Unit,
) {
    DisposableEffect(*keys) { startQueueWithDisposal(queue, workerScope, this) }
    LaunchedEffect(*keys) {
        // State is captured when the keys change, not when the job later runs.
        val state = produceState()
        // Launched lazily so it stays idle until the queue worker starts it in order.
        queue += workerScope.launch(start = CoroutineStart.LAZY) {
            jobBody(state)
        }
    }
}

/**
 * The dispose effect of [QueuedEffect]: starts the queue's worker in [workerScope]; on dispose it
 * cancels only the worker, so jobs still queued stay in the list and resume if started again.
 */
fun startQueueWithDisposal(queue: JobsQueue, workerScope: CoroutineScope, scope: DisposableEffectScope): DisposableEffectResult {
    queue.start(workerScope)
    return scope.onDispose { queue.cancel() }
}
