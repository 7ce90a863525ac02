/*
 * Evaluates the given query on an effect and value, converts the outcome with asBoolean, and wraps
 * it in QueryResult.
 */
package com.welredor.queryengine.queries

class MakeQueryResult(
    private val query: Query<Any?, Any?>
) : Function2<QueryEffect, Any?, QueryResult> {
    override fun invoke(
        p1: QueryEffect,
        p2: Any?
    ): QueryResult =
        query
            .evaluate(
                p1,
                p2
            )
            .asBoolean()
            .run(::QueryResult)
}
