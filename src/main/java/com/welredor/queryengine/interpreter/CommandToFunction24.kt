/*
 * Wraps an evaluated query in a time window, taking the window length and emit values from the
 * second and third arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Query

internal class CommandToFunction24<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        // The interpreter's require extension is called with a count of 3 and a QLong of 100, and
        // the size check below rejects any list it returns at another length.
        val argsWithDefaults = interpreter.run { args.require(3, QJson.QJsonPrimitive.QLong(100L)) }

        require(argsWithDefaults.size == 3)
        val queries = interpreter.queries
        val query = interpreter.evaluate(applique, argsWithDefaults[0]) as Query<Any?, Any?>
        // Casting to Number rather than a concrete type lets integer and floating-point results
        // both pass to timeWindow.
        val length = interpreter.evaluate(applique, argsWithDefaults[1]) as Number
        val emit = interpreter.evaluate(applique, argsWithDefaults[2]) as Number

        return queries.timeWindow(query, length, emit)
    }
}
