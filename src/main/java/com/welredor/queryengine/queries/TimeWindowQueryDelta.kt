/*
 * Wraps an inner query's delta in time buckets. update runs the event through innerQuery's delta
 * and, only if that yields a change, files it under bucket floor(eventTime / windowSize) together
 * with a lower bound from the current time. extract reads the stored Windowed group back, drops
 * buckets below a bound computed from now, startTime and bucketSize, and extracts each remaining
 * bucket with queryForBucket's delta into a TimeWindowMonoidState keyed by bucket number.
 */
package com.welredor.queryengine.queries

import com.welredor.queryengine.PropertyObject
import com.welredor.queryengine.queries.Queries.TimeWindowMonoidState
import com.welredor.queryengine.state.CRDTGroup
import com.welredor.queryengine.state.CRDTState
import com.welredor.queryengine.state.Num
import com.welredor.queryengine.state.StateNode
import com.welredor.queryengine.state.StatePayload
import kotlin.math.floor

internal class TimeWindowQueryDelta(
    private val innerQuery: Query<Any?, Any?>,
    private val queries: Queries<Any?>,
    private val offset: Number,
    private val windowSize: Double,
    private val startTime: Number,
    private val bucketSize: Double,
    private val queryForBucket: Query<Any?, Any?>
) : QueryDelta<TimeWindowMonoidState<Any?>, Any?> {
    override fun extract(state: CRDTState?, effect: QueryEffect): Any? {
        val windowed =
            if (state != null) {
                val node = state.algebra.value() as? StateNode
                val group = node?.payload as? StatePayload.StateGroupPayload<*>
                val windowedGroup = group?.group as? CRDTGroup.Windowed<*>
                windowedGroup
            } else {
                null
            }

        // No state, or a payload of another shape, gives an empty group, so extract still returns
        // a state with no entries.
        val group = windowed?.group ?: mapOf<Any, Any>()

        val now = effect.currentTime()
        // Example: now 1000, startTime 100 and bucketSize 60 give floor(900 / 60) = 15, so only
        // buckets 15 and up are kept.
        val low = floor((now - startTime.toLong()) / bucketSize).toLong()

        // The stored key passes through unchanged as the state's count; a key that is not a
        // Num.NInt makes the cast throw.
        val withoutLapsedTime = (windowed?.key as Num.NInt?)?.value

        return TimeWindowMonoidState<Any?>(
            withoutLapsedTime,
            group.filterKeys { (it as Num.NInt).value >= low }
                .map {
                    mapOf(
                        (it.key as Num.NInt).value to
                            queryForBucket.delta().extract(it.value as CRDTState, effect)
                    )
                }.fold(mapOf<Long, Any?>()) { acc, then -> acc + then }
        )
    }

    override fun update(propertyObject: PropertyObject<*>, effect: QueryEffect): CRDTState? {
        // Without an inner change there is no windowed change, and the time fields are read only
        // after that check.
        return innerQuery.delta().update(propertyObject, effect)?.let {
            val now = effect.currentTime()

            // The event time from the timeFields is read with requireDouble and truncated to Long
            // before bucketing.
            val time = queries.requireDouble(propertyObject.resolveAll(queries.timeFields)).toLong()

            // Example: now 1000, offset 100 and windowSize 60 give a bound of floor(900 / 60) =
            // 15; an event at time 950 lands in bucket floor(950 / 60) = 15.
            val low = floor(((now - offset.toLong()) / windowSize)).toLong()
            val bucket = floor(time / windowSize).toLong()
            val group = mapOf(bucket to it)

            CRDTState(
                StateNode(
                    (it.algebra.value() as StateNode?)?.operations,
                    StatePayload.NumberGroup(
                        group = CRDTGroup.Windowed<Num>(
                            key = Num.NInt(low),
                            group = group.mapKeys {
                                Num.NInt(it.key) as Num
                            }.mapValues {
                                // The outer node takes its operations from the inner root; the
                                // bucket's own copy is stored through withOperations(null).
                                it.value.withOperations(null)
                            }
                        )
                    )
                )
            )
        }
    }
}
