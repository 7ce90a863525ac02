package com.welredor.queryengine.interpreter

internal class CommandToFunction88<P, Q>(val interpreter: Interpreter<P, Q>) :
    Function3<Interpreter.Lookups<P, Q>, String, List<QJson>, Any> {
    override fun invoke(l: Interpreter.Lookups<P, Q>, command: String, args: List<QJson>): Any {
        // Exactly one argument, which must evaluate to a Number or the cast throws.
        require(args.size == 1)

        return interpreter.predicates.timeEqual(
            interpreter.evaluate(l, args[0]) as Number,
        )
    }
}
