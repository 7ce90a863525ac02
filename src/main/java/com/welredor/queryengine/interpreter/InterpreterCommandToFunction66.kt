/*
 * Evaluates its one argument to a list of predicates and returns what interpreter.predicates.or
 * builds from it.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction66<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 1)
        // The cast checks only that the result is a List, so a null or non-list value throws here.
        @Suppress("UNCHECKED_CAST")
        return interpreter.predicates.or(
            interpreter.evaluate(
                lookups,
                args[0]
            ) as List<(Any?) -> Boolean>
        )
    }
}
