/*
 * Hands a single evaluated argument to predicates.timeLessEqual, after casting it to Number.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction86<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        // A wrong argument count throws IllegalArgumentException before any evaluation.
        require(args.size == 1)

        return interpreter.predicates.timeLessEqual(
            interpreter.evaluate(lookups, args[0]) as Number,
        )
    }
}
