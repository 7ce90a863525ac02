/*
 * Builds a BoundedCountWhereQuery from exactly four arguments: a key, a per-object boolean
 * function, a (Long) -> Any function and a bound. The same bound goes to both
 * BoundedCountWhereMonoid and BoundedCountWhereDelta, so the two share one limit.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Queries.BoundedCountWhereDelta
import com.welredor.queryengine.queries.Queries.BoundedCountWhereMonoid
import com.welredor.queryengine.queries.Queries.BoundedCountWhereQuery
import com.welredor.queryengine.PropertyObject

class CommandToFunction14<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        require(ast.size == 4)

        val key = interpreter.run { ast[0].resolveString(lookups) }

        val predicate = interpreter.evaluate(lookups, ast[1]) as (PropertyObject<*>) -> Boolean

        val outerPredicate = interpreter.evaluate(lookups, ast[2]) as (Long) -> Any

        // The bound must be written as a long literal, not a lookup or an expression: an argument
        // of QLong(5) gives a count of 5, while a string argument throws IllegalArgumentException
        // naming the value.
        val count = when (val n = ast[3]) {
            is QJson.QJsonPrimitive.QLong -> n.value
            else -> throw IllegalArgumentException("Must be a Long, was: $n")
        }

        return BoundedCountWhereQuery(
            BoundedCountWhereMonoid(count),
            BoundedCountWhereDelta(
                queries,
                key,
                predicate,
                count
            ), outerPredicate
        )
    }
}
