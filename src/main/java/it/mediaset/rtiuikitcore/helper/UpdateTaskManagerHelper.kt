/*
 * Keeps a registry of suspend tasks keyed by id, each with an interval and a start-now flag, and
 * runs a task as a repeating coroutine only when startUpdateJob is called for its id. Registering
 * and running are separate steps: deregistering removes the task and cancels its job. pauseJobs
 * cancels the active jobs and remembers their ids, so that resumeJobs can relaunch exactly those.
 */
package it.mediaset.rtiuikitcore.helper

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The default scope pairs a SupervisorJob, so one failing job does not cancel the others, with an
 * empty handler that absorbs uncaught failures; registerCoroutineScope replaces the scope only for
 * jobs launched afterwards.
 */
class UpdateTaskManagerHelper(private var scope: CoroutineScope = CoroutineScope(
    SupervisorJob() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> })) {

    // Per id: the task, the delay in milliseconds between runs, and whether the first run skips
    // that delay.
    private val _updateTasks: MutableMap<String, Triple<suspend () -> Unit, Long, Boolean>> = mutableMapOf()
    private val _updateJobs: MutableMap<String, Job> = mutableMapOf()
    // Ids cancelled by pauseJobs, waiting for resumeJobs to relaunch them.
    private val _pausedJobsID: MutableSet<String> = mutableSetOf()
    // While false, startUpdateJob launches nothing.
    private var updateEnable = true

    fun cancelAllActiveJobs() {
        _updateJobs.filter { it.value.isActive }.forEach { it.value.cancel() }
        // Clearing the paused ids as well means a later resumeJobs relaunches nothing that was
        // cancelled here.
        _updateJobs.clear()
        _pausedJobsID.clear()
    }

    fun cancelUpdateJob(id: String) {
        if (_updateJobs.containsKey(id)) {
            _updateJobs[id]?.cancel()
            _updateJobs.remove(id)
        }
    }

    fun deregisterUpdateTask(id: String) {
        _updateTasks.remove(id)
        cancelUpdateJob(id)
    }

    fun isUpdateRegistered(id: String): Boolean = _updateTasks[id] != null

    fun pauseJobs() {
        if (updateEnable) {
            updateEnable = false
            // filter returns a copy, so cancelUpdateJob can remove entries from _updateJobs while
            // this runs.
            _updateJobs.filter { it.value.isActive }.let { activeJobs ->
                _pausedJobsID.addAll(activeJobs.map { it.key })
                _pausedJobsID.forEach { cancelUpdateJob(it) }
            }
        }
    }

    fun registerCoroutineScope(scope: CoroutineScope) {
        this.scope = scope
    }

    fun registerUpdateTask(id: String, task: suspend () -> Unit, interval: Long, startNow: Boolean) {
        _updateTasks[id] = Triple(task, interval, startNow)
    }

    fun resumeJobs() {
        if (!updateEnable) {
            updateEnable = true
            _pausedJobsID.forEach(::startUpdateJob)
            _pausedJobsID.clear()
        }
    }

    fun startUpdateJob(id: String) {
        // Does nothing if the id already has an active job or updates are paused; an unregistered
        // id falls through the let.
        if (_updateJobs[id]?.isActive != true && updateEnable) {
            _updateTasks[id]?.let { taskToBeSet ->
                // Runs the task forever, waiting the interval before each run except an immediate first one
                _updateJobs[id] = scope.launch(Dispatchers.IO) {
                    // With startNow true and an interval of 5000, the task runs at once, then
                    // after each 5000 ms delay plus its own run time.
                    var skipDelay = taskToBeSet.third
                    while (true) {
                        if (!skipDelay) {
                            delay(taskToBeSet.second)
                        }
                        skipDelay = false
                        taskToBeSet.first()
                    }
                }
            }
        }
    }

}
