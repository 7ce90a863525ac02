/*
 * Turns a four-argument command into a third-party query by evaluating each argument and passing
 * the results to queries.thirdPartyQuery.
 */
package com.welredor.queryengine.interpreter

internal class CommandToFunction21<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        require(args.size == 4)
        val queries = interpreter.queries
        // Arguments are evaluated in list order, and a value of the wrong type throws
        // ClassCastException before any query is built.
        val providerId = interpreter.evaluate(applique, args[0]) as String
        val segmentId = interpreter.evaluate(applique, args[1]) as String
        val flag = interpreter.evaluate(applique, args[2]) as Boolean
        val queryId = interpreter.evaluate(applique, args[3]) as String
        return queries.thirdPartyQuery(providerId, segmentId, flag, queryId)
    }
}
