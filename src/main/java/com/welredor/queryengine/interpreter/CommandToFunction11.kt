package com.welredor.queryengine.interpreter

class CommandToFunction11<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        // Exactly two arguments: the list for the search and the initial state.
        require(ast.size == 2)
        val fsm = resolveList(lookups, ast[0])
        val initialState = resolveFsm(interpreter, lookups, ast[1])

        val algorithm = interpreter.predicates

        return algorithm.propertyAhoCorasickSearch(fsm, initialState)
    }
}
