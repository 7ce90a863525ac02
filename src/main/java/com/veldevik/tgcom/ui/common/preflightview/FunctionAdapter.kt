/*
 * Lets a Kotlin function act as an RxJava mapper, returning its result unchanged.
 */
package com.veldevik.tgcom.ui.common.preflightview

internal class FunctionAdapter<T : Any, R : Any>(private val function: (T?) -> R?) : io.reactivex.functions.Function<T, R> {
    override fun apply(t: T): R? {
        return function.invoke(t)
    }
}
