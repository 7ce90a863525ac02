/*
 * Builds a property search from exactly two arguments, a string list and an FSM identifier, the
 * same way as CommandToFunction11 but through predicates.propertyAhoCorasickSearchAlt.
 */
package com.welredor.queryengine.interpreter

class CommandToFunction12<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        // Any other argument count throws IllegalArgumentException before either argument is
        // resolved.
        require(ast.size == 2)
        val fsm = interpreter.run { ast[0].resolveStringList(lookups) }
        val initialState = interpreter.run { ast[1].buildFSMIdentifier(lookups) }

        val algorithm = interpreter.predicates

        return algorithm.propertyAhoCorasickSearchAlt(fsm, initialState)
    }
}
