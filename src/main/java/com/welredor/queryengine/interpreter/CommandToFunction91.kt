/*
 * Builds a DistinctSessionCountQuery from four arguments: a property string, a predicate, a result
 * function and a number. The delta holds the interpreter's queries with the property, predicate
 * and number. The monoid starts from an empty map.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.DistinctSessionCountQueryDelta
import com.welredor.queryengine.queries.DistinctSessionCountQueryMonoid
import com.welredor.queryengine.queries.DistinctSessionCountQuery

internal class CommandToFunction91<P>(val interpreter: Interpreter<P>) :
    Function3<Interpreter.Lookups, String, List<QJson>, Any> {
    override fun invoke(lookups: Interpreter.Lookups, command: String, args: List<QJson>): Any {
        // Any count other than four throws IllegalArgumentException, and the arguments are read by
        // position.
        require(args.size == 4)

        val queries = interpreter.queries
        val property = interpreter.run { args[0].resolveString(lookups) }
        // The function casts check only that a one-argument function came back; its parameter and
        // return types are not verified until it is called.
        val predicate =
            interpreter.evaluate(lookups, args[1]) as (PropertyObject<*>) -> Boolean
        val result =
            interpreter.evaluate(lookups, args[2]) as (Int) -> Any?
        val number = interpreter.evaluate(lookups, args[3]) as Number

        return DistinctSessionCountQuery(
            DistinctSessionCountQueryMonoid(kotlin.collections.emptyMap()),
            DistinctSessionCountQueryDelta(
                queries,
                property,
                predicate,
                number,
            ),
            result,
        )
    }
}
