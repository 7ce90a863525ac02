/*
 * Passes a two-argument command to predicates.timeLessEqualAlt as a string list and a Number.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction87<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        // Argument one is resolved as strings; argument two must evaluate to a Number, or the cast
        // throws.
        require(args.size == 2)

        return interpreter.predicates.timeLessEqualAlt(
            interpreter.run { args[0].resolveStringList(lookups) },
            interpreter.evaluate(lookups, args[1]) as Number,
        )
    }
}
