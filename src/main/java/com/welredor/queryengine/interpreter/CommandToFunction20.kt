/*
 * Builds a FirstPartyQuery for one segment. Exactly one argument is evaluated and cast to
 * TPDSegmentId, then passed along with the shared queries object, a FirstPartyQueryMonoid holding
 * Unit and a FirstPartyQueryDelta that takes no arguments.
 */
package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.FirstPartyQueryDelta
import com.welredor.queryengine.queries.FirstPartyQueryMonoid
import com.welredor.queryengine.queries.FirstPartyQuery
import com.welredor.queryengine.queries.TPDSegmentId

class CommandToFunction20<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        require(ast.size == 1)

        // If the argument does not evaluate to a TPDSegmentId, the cast throws.
        val segmentId = interpreter.evaluate(lookups, ast[0]) as TPDSegmentId

        return FirstPartyQuery(
            FirstPartyQueryMonoid(
                Unit
            ),
            FirstPartyQueryDelta(), queries, segmentId
        )
    }
}
