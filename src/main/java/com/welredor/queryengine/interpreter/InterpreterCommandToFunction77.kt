/*
 * Evaluates both arguments to numbers and returns interpreter.predicates.timeBetween built from
 * the first and second.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction77<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 2)
        // The first argument is evaluated before the second, and each must yield a Number; null or
        // any other type fails its cast.
        return interpreter.predicates.timeBetween(
            interpreter.evaluate(
                lookups,
                args[0]
            ) as Number,
            interpreter.evaluate(
                lookups,
                args[1]
            ) as Number
        )
    }
}
