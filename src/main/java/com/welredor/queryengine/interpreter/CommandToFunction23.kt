/*
 * Builds a lookalike-model query from a model id and a threshold predicate, both evaluated from
 * the two command arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Predicate

internal class CommandToFunction23<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {
    override fun invoke(applique: Interpreter.Lookups, eventType: String, args: List<QJson>): Any {
        require(args.size == 2)
        val queries = interpreter.queries
        val modelId = interpreter.evaluate(applique, args[0]) as String
        // Only the Predicate type is checked at runtime because its Double argument is erased, so
        // a mismatch shows up only when the predicate is called.
        val thresholdFn = interpreter.evaluate(applique, args[1]) as Predicate<Double>
        return queries.lookalikeModelQuery(modelId, thresholdFn)
    }
}
