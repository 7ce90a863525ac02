/*
 * Adapts a plain Kotlin function so it can be passed where RxJava expects a Function or a
 * Consumer. In apply, caseId only picks the cast applied to the result: SingleSource for case 0
 * and AdvSettings otherwise.
 */
package com.veldevik.tgcom.ui.splash

import com.veldevik.tgcom.vo.config.AdvSettings
import io.reactivex.SingleSource
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

// Adapts a splash callback to RxJava's Function and Consumer, selected by case id.
class SplashDispatcher(val caseId: Int, val function: (Any?) -> Any?) : Function<Any, Any?>, Consumer<Any?> {

    override fun apply(input: Any): Any? = when (caseId) {
        0 -> {
            function(input) as SingleSource<*>?
        }
        else -> {
            function(input) as AdvSettings?
        }
    }

    /**
     * Every case forwards the input to function and discards its result.
     */
    override fun accept(input: Any?) {
        when (caseId) {
            2 -> function(input)
            else -> function(input)
        }
    }
}
