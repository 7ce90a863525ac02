/*
 * Completes the emitter when the task succeeds; otherwise it signals the task's exception as an
 * error, so each finished task ends the Completable exactly one way.
 */
package com.veldevik.tgcom.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter

/** Listener which adapts a completed [Task] to a [CompletableEmitter]. */
internal class CompletableEmitterListener(val emitter: CompletableEmitter) :
    OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            val exception = task.exception
            emitter.onError(
                if (exception != null) {
                    exception
                } else {
                    // A failed task that reports no exception still ends the Completable with an
                    // error, rather than never signalling.
                    NullPointerException("Task failed with no exception")
                },
            )
        }
    }
}
