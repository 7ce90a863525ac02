/*
 * Returns the identity predicate, and any argument makes the command fail with
 * IllegalArgumentException.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicates

internal class InterpreterCommandToFunction56<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    override fun invoke(lookups: Interpreter.Lookups, name: String, args: List<QJson>): Any {
        require(args.isEmpty())
        return interpreter.predicates.id()
    }

}
