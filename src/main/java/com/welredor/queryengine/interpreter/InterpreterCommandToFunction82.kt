/*
 * Evaluates its single argument to a Number and returns interpreter.predicates.timeGreaterEqual
 * for that value.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction82<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 1)
        // A null or non-numeric evaluation result fails the cast before timeGreaterEqual is
        // called.
        return interpreter.predicates.timeGreaterEqual(
            interpreter.evaluate(
                lookups,
                args[0]
            ) as Number
        )
    }
}
