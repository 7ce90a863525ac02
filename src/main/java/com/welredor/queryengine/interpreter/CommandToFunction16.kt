/*
 * Wraps an evaluated GeneralQuery in a LastNQuery, with a monoid over an empty primitives list and
 * the limit, and a LastNQueryDelta that gets the limit and the time value. The evaluated query
 * object is passed three times: twice to the delta and once to LastNQuery itself.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.LastNQueryDelta
import com.welredor.queryengine.queries.LastNQueryMonoid
import com.welredor.queryengine.queries.LastNQuery

class CommandToFunction16<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        // Unlike the other commands, this one gives ast.require QLong(1) as its fallback instead
        // of defaultT.
        val args = interpreter.run { ast.require(4, QJson.QJsonPrimitive.QLong(1)) }
        require(args.size == 4)
        val (query, uid, limit, time) = args

        val query1 = interpreter.evaluate(lookups, query) as GeneralQuery<P>
        interpreter.run { uid.resolveString(lookups) }
        val limit1 = interpreter.evaluate(lookups, limit) as Number
        // Both limit and time must evaluate to a Number, or the cast throws.
        val time1 = interpreter.evaluate(lookups, time) as Number

        val primitives = emptyList<Any>()

        return LastNQuery(
            LastNQueryMonoid(
                primitives,
                limit1
            ), LastNQueryDelta(
                query1, queries,
                time1, limit1, query1
            ), query1
        )
    }
}
