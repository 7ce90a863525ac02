/*
 * Resolves a string list from the first argument and a Number from the second, then returns
 * interpreter.predicates.timeGreaterAlt with them in that order.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction81<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 2)
        val evaluated =
            interpreter.run { args[0].resolveStringList(lookups) }
        // The second argument is evaluated only after the list resolves, and it must yield a
        // non-null Number.
        return interpreter.predicates.timeGreaterAlt(
            evaluated,
            interpreter.evaluate(
                lookups,
                args[1]
            ) as Number
        )
    }
}
