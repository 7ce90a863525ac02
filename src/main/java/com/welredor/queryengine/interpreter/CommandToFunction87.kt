package com.welredor.queryengine.interpreter

internal class CommandToFunction87<P, Q>(val interpreter: Interpreter<P, Q>) :
    Function3<Interpreter.Lookups<P, Q>, String, List<QJson>, Any> {
    override fun invoke(l: Interpreter.Lookups<P, Q>, command: String, args: List<QJson>): Any {
        // Expects a string list then a Number; any other second value makes the cast throw.
        require(args.size == 2)

        return interpreter.predicates.timeLessEqualAlt(
            Interpreter.resolveStringList(l, args[0]),
            interpreter.evaluate(l, args[1]) as Number,
        )
    }
}
