package com.veldevik.tgcom.utils

import com.google.android.gms.tasks.Task
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * OnSubscribe responsible for applying a [OnCompleteListener] to the
 * specified [Task].
 *
 * @param task The underlying [Task] to which the [OnCompleteListener]
 * is attached.
 */
class SingleTaskOnSubscribe<Result>(private val task: Task<Result>) :
    SingleOnSubscribe<Result> {
    /**
     * Each subscription adds its own listener to the same task; nothing removes it on dispose.
     */
    override fun subscribe(emitter: SingleEmitter<Result>) {
        val listener = SingleEmitterListener(emitter)
        task.addOnCompleteListener(listener)
    }
}
