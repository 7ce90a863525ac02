/*
 * Runs coroutine jobs one after another: addJob appends to a state-flow list, and the worker
 * launched by start takes the list's head, starts it, waits for it to end, then removes it, which
 * emits the next head.
 */
package it.mediaset.rtiuikitcore.view.utils.sideeffects

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class JobsQueue {

    private val jobs = MutableStateFlow(listOf<Job>())
    private var workerJob: Job? = null

    fun addJob(job: Job) = jobs.update { (it + job) }

    operator fun plusAssign(job: Job) = addJob(job)

    // Runs the queued jobs one at a time, in the order they were added
    fun start(scope: CoroutineScope) {
        // Cancelling any earlier worker keeps one worker per queue, and the jobs still queued are
        // not cancelled with it.
        workerJob?.cancel()
        workerJob = jobs
            .map { it.firstOrNull() }
            .filterNotNull()
            .onEach { job ->
                job.start()
                job.join()
                jobs.update { (it - job) }
            }
            .launchIn(scope)
    }

    fun cancel() {
        workerJob?.cancel()
    }
}
