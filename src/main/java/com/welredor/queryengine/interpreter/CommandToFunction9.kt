package com.welredor.queryengine.interpreter

internal class CommandToFunction9<P, Q>(val interpreter: Interpreter<P, Q>) :
    Function3<Interpreter.Lookups<P, Q>, String, List<QJson>, Any> {
    override fun invoke(l: Interpreter.Lookups<P, Q>, command: String, args: List<QJson>): Any {
        // Unlike its neighbours, no argument count is checked here; args pass through unchanged.
        return Interpreter.buildFunction(interpreter, l, args, interpreter.predicates::allPredicates)
    }
}
