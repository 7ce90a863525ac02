/*
 * Evaluates its one argument and returns interpreter.predicates.arrayContains built from that
 * value.
 */
package com.welredor.queryengine.interpreter

internal class InterpreterCommandToFunction67<P>(
    val interpreter: Interpreter<P>
) : (Interpreter.Lookups, String, List<QJson>) -> Any? {
    override fun invoke(
        lookups: Interpreter.Lookups,
        command: String,
        args: List<QJson>
    ): Any? {
        require(args.size == 1)
        // The cast to Any makes a null evaluation result throw before arrayContains is called.
        return interpreter.predicates.arrayContains(
            interpreter.evaluate(
                lookups,
                args[0]
            ) as Any
        )
    }
}
