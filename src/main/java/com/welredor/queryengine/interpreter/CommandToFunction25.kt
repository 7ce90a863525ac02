/*
 * Combines two evaluated sub-queries with queries.andQuery, the left one from the first argument
 * and the right one from the second.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class CommandToFunction25<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        require(args.size == 2)
        val queries = interpreter.queries
        // Type arguments of Query are erased, so this cast checks only that the value is some
        // Query.
        val leftQ = interpreter.evaluate(applique, args[0]) as Query<Any?, Any?>
        val rightQ = interpreter.evaluate(applique, args[1]) as Query<Any?, Any?>
        return queries.andQuery(leftQ, rightQ)
    }
}
