/*
 * Builds a CountWhereQuery from three arguments taken in order: a key string, a per-object boolean
 * function and a (Long) -> Any function. The key and the boolean function go into CountWhereDelta
 * with the shared queries object, and the (Long) -> Any function is given to CountWhereQuery
 * beside the monoid and the delta.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Queries.CountWhereDelta
import com.welredor.queryengine.queries.Queries.CountWhereMonoid
import com.welredor.queryengine.queries.Queries.CountWhereQuery
import com.welredor.queryengine.PropertyObject

class CommandToFunction13<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        val args = interpreter.run { ast.require(3, Interpreter.QJsonDefaults.defaultT) }
        // Any list that ast.require returns with other than three entries is rejected here with
        // IllegalArgumentException.
        require(args.size == 3)
        val (uid, pred, grouper) = args

        val prop1 = interpreter.run { uid.resolveString(lookups) }

        val predicate = interpreter.evaluate(lookups, pred) as (PropertyObject<*>) -> Boolean

        val outerPredicate = interpreter.evaluate(lookups, grouper) as (Long) -> Any

        return CountWhereQuery(CountWhereMonoid(), CountWhereDelta(
            queries,
            prop1,
            predicate
        ), outerPredicate)

    }
}
