/*
 * Wraps an evaluated GeneralQuery in a FirstNQuery. Its monoid starts from an empty primitives
 * list and the limit, and its delta is a LastNQueryDelta given the query twice, the shared queries
 * object, -1 and the limit. It takes exactly three arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.FirstNQueryMonoid
import com.welredor.queryengine.queries.FirstNQuery
import com.welredor.queryengine.queries.LastNQueryDelta

class CommandToFunction15<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {

        require(ast.size == 3)

        val query = interpreter.evaluate(lookups, ast[0]) as GeneralQuery<P>
        interpreter.run { ast[1].resolveString(lookups) }
        // limit must evaluate to a Number or the cast throws; the same value is given to both the
        // monoid and the delta.
        val limit = interpreter.evaluate(lookups, ast[2]) as Number

        val primitives = emptyList<Any>()

        return FirstNQuery(
            FirstNQueryMonoid(
                primitives,
                limit
            ),
            LastNQueryDelta(
                query, queries,
                -1, limit, query
            ), query
        )

    }
}
