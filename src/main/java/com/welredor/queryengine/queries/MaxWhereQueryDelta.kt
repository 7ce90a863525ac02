/*
 * Turns a matching object into a single-value Max CRDT state and reads that state back as a
 * double, with negative infinity when nothing was recorded.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StatePayload

class MaxWhereQueryDelta(
    private val queries: Queries<*>,
    private val key: String,
    private val predicate: (PropertyObject<*>) -> Boolean,
    private val path: List<String>
) : QueryDelta<Number, Any?> {

    /**
     * An object counts only if its name fields form exactly key and predicate accepts it; a
     * missing value at path or a null from asDouble also yields no update.
     */
    override fun update(obj: PropertyObject<*>, effect: QueryEffect): CRDTState? = when (queries.keyString(obj.resolveAll(queries.nameFields)) == key && predicate(obj)) {
        true -> obj.resolveAll(path)?.let { queries.propertyType.asDouble(it) }?.let {
            CRDTState(listOf(PrimitiveOperation.Max(1)), StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NFloat(it.toDouble())))))
        }
        false -> null
    }

    /**
     * Negative infinity is also MaxWhereQueryMonoid's identity, so an empty state never wins a
     * max.
     */
    override fun extract(state: CRDTState?, effect: QueryEffect): Number =
        state?.getSingleNumber()?.number?.toDouble() ?: Double.NEGATIVE_INFINITY
}
