package com.welredor.queryengine.interpreter

class CommandToFunction10<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val predicates = interpreter.predicates

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        // Builds a predicate from the whole argument list, combining the results with
        // anyPredicate.
        return buildPredicate<P>(interpreter, lookups, ast, predicates::anyPredicate)
    }
}
