/*
 * Adapts the handler classes in this package to RxJava's Consumer and Function interfaces, so one
 * object can be handed to subscribe or to operators that take a Function. The type code picks the
 * concrete class the stored handler is cast to and, in apply, the Rx source type the result is
 * cast to. If the code does not match the handler, a ClassCastException is thrown at call time.
 */
package com.veldevik.tgcom.repo

import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class RepoCallbackAdapter(
    private val type: Int,
    private val handler: Function1<*, *>
) : Consumer<Any>, Function<Any, Any> {

    override fun accept(t: Any) {
        @Suppress("UNCHECKED_CAST")
        when (type) {
            3, 4, 5, 6 -> {
                val h = handler as UIKitEventHandler
                h.invoke(t)
            }
            7, 8, 11 -> {
                val h = handler as UserRepositoryHandler
                h.invoke(t)
            }
            else -> {
                val h = handler as UserRepositoryHandler
                h.invoke(t)
            }
        }
    }

    override fun apply(t: Any): Any {
        @Suppress("UNCHECKED_CAST")
        return when (type) {
            1 -> (handler as (Any) -> Any?).invoke(t) as SingleSource<*>
            10 -> (handler as UserRepositoryHandler).invoke(t) as ObservableSource<*>
            9 -> (handler as LoginFlowHandler).invoke(t) as SingleSource<*>
            // Codes 0 and 2 expect the upstream value to be the JWT string that ReadLaterCall
            // needs.
            0, 2 -> (handler as ReadLaterCall).invoke(t as String) as CompletableSource
            else -> (handler as LoginFlowHandler).invoke(t) as SingleSource<*>
        }
    }
}
