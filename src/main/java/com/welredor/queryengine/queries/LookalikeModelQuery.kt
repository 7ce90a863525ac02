/*
 * Scores a named lookalike model against the active codes in the query effects and maps the score
 * into a result; state is Unit. Weights are looked up per code group, and the score is a logistic
 * of the model constant plus summed weights, or 0.0 when nothing matches.
 */
package com.welredor.queryengine.queries

import kotlin.math.E
import kotlin.math.pow

class LookalikeModelQuery(
    private val monoid: LookalikeModelQueryMonoid,
    private val delta: LookalikeModelQueryDelta,
    private val mapper: (Double) -> Any?,
    private val queries: Queries<*>,
    private val modelName: String
) : Query<Unit, Any> {
    override fun delta(): QueryDelta<Unit, Any> = delta

    override fun monoid(): QueryMonoid<Unit> = monoid

    override fun evaluate(queryEffects: QueryEffect, value: Unit): QueryResultType {
        val activeCodes = queryEffects.activeCodes()
        val lookalikeModels = queryEffects.lookalikeModels()
        val cItem =
            queries
                .run {
                    lookalikeModels[modelName]
                }
                ?: emptyMap()
        // Scoring happens only if some non-empty code group has a code weighted in the model;
        // otherwise, or with no active codes, the score is 0.0.
        val modelResult =
            when {
                activeCodes.isEmpty() -> 0.0
                else -> activeCodes.firstNotNullOfOrNull { entry ->
                    if (!entry.value.isEmpty() && entry.value.any { cItem[entry.key]?.containsKey(it) == true }) {
                        // Once triggered, weights are summed over every active code group, not
                        // only the matching one; unweighted codes add 0.0, so any match gives the
                        // same score.
                        val codeResult =
                            activeCodes.toList().map { item ->
                                item.second.sumOf { cItem[item.first]?.get(it) ?: 0.0 }
                            }
                        // Example: const -1 and weights summing to 1 give 1/(e^0+1) = 0.5.
                        val constantItem = cItem["1p"]?.get("const") ?: 0.0
                        // Logistic function of the model constant plus all summed code weights
                        1.0 / (E.pow(-codeResult.fold(constantItem) { total, item -> total + item }) + 1.0)
                    } else {
                        null
                    }
                } ?: 0.0
            }

        return mapper(modelResult).toQueryResult()
    }
}
