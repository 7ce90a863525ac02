/*
 * Wraps a Task as a Single, where null results or failures emit errors.
 */
@file:JvmName("RxTasksExtensionsKt")

package com.veldevik.tgcom.utils

import com.google.android.gms.tasks.Task
import io.reactivex.Single

fun <Result> Task<Result>.asSingle(): Single<Result> {
    return Single.create(SingleTaskOnSubscribe(this))
}
