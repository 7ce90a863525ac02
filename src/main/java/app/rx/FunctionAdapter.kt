/*
 * Lets one Kotlin lambda act as either an RxJava Function or an RxJava Predicate, so the same
 * object can go to map or to filter. Both paths pass the emitted value to function unchanged.
 */
package app.rx

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Hands an Rx operator's value to [function]: as a map step its result, as a filter step its
 * Boolean result. [kind] only tells the adapted call sites apart.
 */
class FunctionAdapter(@JvmField val function: (Any?) -> Any?, @JvmField val kind: Int) : Function<Any?, Any?>,
        Predicate<Any?> {

    override fun apply(t: Any): Any? = function(t)

    override fun test(t: Any): Boolean = function(t) as Boolean
}
