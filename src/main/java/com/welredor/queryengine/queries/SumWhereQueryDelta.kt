/*
 * Keeps a signed sum of an event field in a two-slot CRDT tuple. update accepts an event only when
 * its name key equals key and filter passes, then puts a non-negative amount in the first slot and
 * the magnitude of a negative amount in the second. extract reads the tuple back as first minus
 * second, so the slots act as separate positive and negative totals.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.ExtendedAlgebra
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.PrimitiveOperation
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload

class SumWhereQueryDelta<P>(
    private val queries: Queries<P>,
    private val key: String,
    private val filter: (PropertyObject<*>) -> Boolean,
    private val path: List<String>
) : QueryDelta<Number, Any?> {

    override fun extract(state: CRDTState?, effect: QueryEffect): Any? {
        val sumMinusCounter = if (state != null) {
            val node = state.algebra.value() as? StateNode
            val tuple = node?.payload as? StatePayload.Tuple
            val values = tuple?.values
            when {
                // A missing slot value counts as zero; a one-slot tuple, as update builds for a
                // non-negative amount, has no negative part.
                values?.size == 2 ->
                    (values[0].value() ?: Num.NFloat(0.0)) to (values[1].value() ?: Num.NFloat(0.0))
                values?.size == 1 ->
                    (values[0].value() ?: Num.NFloat(0.0)) to Num.NFloat(0.0)
                else ->
                    null
            }
        } else {
            null
        }

        // No state, or a tuple of any other size, reads as 0.0. Example: slots 12.5 and 4.0 give
        // 8.5.
        return if (sumMinusCounter != null) {
            val sum = sumMinusCounter.first
            val counter = sumMinusCounter.second
            sum.number.toDouble() - counter.number.toDouble()
        } else {
            0.0
        }
    }

    override fun update(propertyObject: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        // Both must hold: keyString over the nameFields must equal key exactly, and filter must
        // accept the object.
        val shouldSum = queries.keyString(propertyObject.resolveAll(queries.nameFields)) == key && filter(propertyObject)
        return if (shouldSum) {
            val pathValue = propertyObject.resolveAll(path)
            // A missing path value, or one asDouble cannot read, yields no delta, so the event
            // leaves the sum unchanged.
            if (pathValue == null) {
                null
            } else {
                val double = queries.propertyType.asDouble(pathValue)
                if (double == null) {
                    null
                } else {
                    // Negative amounts go into the second slot, which is subtracted when extracting.
                    if (double < 0.0) {
                        // Example: an amount of -3.0 is stored as 3.0 in the second slot, with
                        // Null in the first, and lowers the extracted sum by 3.0.
                        CRDTState(
                            listOf(PrimitiveOperation.Add(2)),
                            StatePayload.Tuple(listOf(ExtendedAlgebra.Null, ExtendedAlgebra.Value(Num.NFloat(-double))))
                        )
                    } else {
                        CRDTState(
                            listOf(PrimitiveOperation.Add(2)),
                            StatePayload.Tuple(listOf(ExtendedAlgebra.Value(Num.NFloat(double))))
                        )
                    }
                }
            }
        } else {
            null
        }
    }
}
