/*
 * Builds a sum query from two evaluated sub-queries and a third argument that must evaluate to a
 * one-argument function.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class CommandToFunction29<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        require(args.size == 3)
        val queries = interpreter.queries
        val leftQ = interpreter.evaluate(applique, args[0]) as Query<Any?, Any?>
        val rightQ = interpreter.evaluate(applique, args[1]) as Query<Any?, Any?>
        // Generic types are erased, so this cast checks only for a one-argument function, and a
        // function expecting a type other than Number fails only when it is invoked.
        val fnJ = interpreter.evaluate(applique, args[2]) as (Number) -> Any
        return queries.sumQuery(leftQ, rightQ, fnJ)
    }
}
