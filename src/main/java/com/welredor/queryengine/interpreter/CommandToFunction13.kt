package com.welredor.queryengine.interpreter

import com.welredor.queryengine.queries.Queries.CountWhereDelta
import com.welredor.queryengine.queries.Queries.CountWhereMonoid
import com.welredor.queryengine.queries.Queries.CountWhereQuery
import com.welredor.queryengine.queries.PropertyObjectPredicate

class CommandToFunction13<P>(private val interpreter: Interpreter<P>) : (Interpreter.Lookups, String, List<QJson>) -> Any {

    val queries = interpreter.queries

    override fun invoke(lookups: Interpreter.Lookups, name: String, ast: List<QJson>): Any {
        // Pads the arguments to three, filling a missing last argument with the default predicate.
        val args = withDefaults(
            interpreter,
            ast,
            3,
            arrayOf(Interpreter.QJsonDefaults.defaultPredicate)
        )
        require(args.size == 3)
        val (uid, pred, grouper) = args

        val prop1 = resolveString(interpreter, lookups, uid)

        // Unchecked cast; a non-predicate value fails only when the query is used.
        val predicate = interpreter.resolveValue(lookups, pred) as PropertyObjectPredicate<P>

        // The grouper is applied to the Long count produced by the delta.
        val outerPredicate = interpreter.resolveValue(lookups, grouper) as (Long) -> Any

        return CountWhereQuery(CountWhereMonoid(), CountWhereDelta(
            queries,
            prop1,
            predicate
        ), outerPredicate)

    }
}
