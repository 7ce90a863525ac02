/*
 * Wraps exactly one evaluated argument in a negating predicate.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates

internal class InterpreterCommandToFunction61<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.size == 1)
        // The argument is evaluated first, so any expression yielding a GeneralPredicate works,
        // and anything else throws ClassCastException.
        val predicate = interpreter.evaluate(lookups, args[0]) as GeneralPredicate
        return interpreter.predicates.not(predicate)
    }

}
