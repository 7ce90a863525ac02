/*
 * Takes exactly one argument, evaluates it to a GeneralQuery and returns it wrapped by
 * queries.sessionQuery. Any other argument count throws IllegalArgumentException.
 */
package com.welredor.queryengine.interpreter

class CommandToFunction17<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        require(ast.size == 1)

        val query = interpreter.evaluate(lookups, ast[0]) as GeneralQuery<P>

        return queries.sessionQuery(query)

    }
}
