/*
 * Merges two windowed states: the larger lower bound wins and buckets below it are discarded,
 * while buckets kept on either side are merged with the inner query's monoid.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState
import kotlin.math.max

internal class TimeWindowQueryMonoid(
    private val zero: TimeWindowMonoidState<Any?>,
    private val innerQuery: Query<Any?, Any?>
) : QueryMonoid<TimeWindowMonoidState<Any?>> {
    override fun combine(first: TimeWindowMonoidState<Any?>, second: TimeWindowMonoidState<Any?>): TimeWindowMonoidState<Any?> {
        first as TimeWindowMonoidState<Any?>
        second as TimeWindowMonoidState<Any?>
        val lowOne = first.count
        val groupOne = first.entries
        val lowTwo = second.count
        val groupTwo = second.entries

        // If both bounds are null the bound becomes Long.MIN_VALUE, which keeps every bucket, so
        // the merged count is never null. Example: bounds 15 and 17 give 17 and drop buckets 15
        // and 16.
        val low =
            when {
                lowOne != null && lowTwo == null ->
                    lowOne
                lowOne == null && lowTwo != null ->
                    lowTwo
                lowOne != null && lowTwo != null ->
                    max(lowOne, lowTwo)
                else ->
                    Long.MIN_VALUE
            }

        val keysOne = groupOne.keys.filter { it >= low }.toSet()
        val keysTwo = groupTwo.keys.filter { it >= low }.toSet()

        return TimeWindowMonoidState(
            low,
            (keysOne + keysTwo).map { key ->
                mapOf(
                    key to run {
                        // A bucket present on only one side is paired with the inner identity.
                        val directOne = groupOne[key] ?: innerQuery.monoid().identity()
                        val directTwo = groupTwo[key] ?: innerQuery.monoid().identity()
                        // Merged values equal to the inner identity are dropped; with
                        // SumWhereQueryMonoid, 2.0 and -2.0 combine to 0.0 and the bucket
                        // disappears.
                        innerQuery.monoid().combine(directOne, directTwo)
                    }.takeIf { it != innerQuery.monoid().identity() }
                )
            }.fold(mapOf<Long, Any>()) { acc, element ->
                acc + element.filterValues { it != null }.map { it.key to it.value!! }.toMap()
            }
        )
    }

    override fun identity(): TimeWindowMonoidState<Any?> =
        zero
}
