/*
 * Evaluates every argument as a query and passes them as one list to queries.andQueries.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class CommandToFunction27<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        require(args.size >= 2)
        val queries = interpreter.queries
        // Arguments are evaluated in order into a new ArrayList, and one non-Query value aborts
        // the whole command with ClassCastException.
        val queryList = ArrayList(args.map { interpreter.evaluate(applique, it) as Query<Any?, Any?> })
        return queries.andQueries(queryList)
    }
}
