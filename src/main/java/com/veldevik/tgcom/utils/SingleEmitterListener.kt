package com.veldevik.tgcom.utils

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter

/**
 * Listener responsible for firing each event supplied by the passed [SingleEmitter].
 *
 * @param emitter Emitter that is used to fire onSuccess and onError events when the
 *  passed [Task] reaches a complete state.
 */
class SingleEmitterListener<T>(private val emitter: SingleEmitter<T>) :
    OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        // RxJava Single cannot emit null, so a successful null result is sent as an error.
        if (task.isSuccessful && task.getResult() != null) {
            emitter.onSuccess(task.getResult()!!)
        } else {
            // A failed task without an exception still gets a non-null error to emit.
            emitter.onError(
                if (task.isSuccessful)
                    NullPointerException("Task result is null")
                else
                    (task.exception ?: NullPointerException("Task failed with no exception"))
            )
        }
    }
}
