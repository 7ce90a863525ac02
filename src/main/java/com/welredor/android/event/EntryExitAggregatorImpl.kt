/*
 * Turns the event aggregator's stream of event batches into a running tally of segment and cohort
 * entries and exits, emitted as EventProperties. runningFold starts from four empty sets and folds
 * each batch's events into them in order. Only SegmentEntry and SegmentExit events whose
 * segment_number is an Int change the state, and all other events pass it through unchanged. An
 * entry cancels a recorded exit for the same number, and an exit cancels a recorded entry,
 * otherwise the event is recorded. Every state, including the first empty one, is mapped to
 * EventProperties holding four lists.
 */
package com.welredor.android.event

import com.welredor.android.EventProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

/**
 * The object holds no fields; the tally lives only in the runningFold accumulator, so each
 * collection of the returned flow starts again from empty sets.
 */
internal object EntryExitAggregatorImpl : EntryExitAggregator {

    override fun entryExitAggregations(
        eventAggregator: EventAggregator
    ): Flow<EventProperties> {

        // runningFold emits its initial value first, so a collector receives four empty lists
        // before any batch arrives.
        return eventAggregator.eventFlow()
            .runningFold(
                initial = EntryExitAggregations(
                    segmentEntry = setOf(),
                    segmentExit = setOf(),
                    cohortEntry = setOf(),
                    cohortExit = setOf()
                )
            ) { previous, events ->
                // each emission is a batch of events, applied in order
                events.fold(previous) { aggregations, event ->
                    when (event.eventType) {
                        "SegmentEntry" -> {
                            (event.properties["segment_number"] as? Int)
                                ?.let { segmentNumber ->
                                    val segmentNumberString = segmentNumber.toString()
                                    // For segment_number 7 this gives "7" and 7; the String form
                                    // keys the cohort sets and the Int form keys the segment sets.
                                    val segmentNumberInt = segmentNumberString.toIntOrNull()
                                    // Fresh mutable copies keep the previous state's sets, which
                                    // may already have been emitted, from being changed in place.
                                    val segmentEntries = mutableSetOf<Int>().apply { addAll(aggregations.segmentEntry) }
                                    val segmentExits = mutableSetOf<Int>().apply { addAll(aggregations.segmentExit) }
                                    val cohortEntries = mutableSetOf<String>().apply { addAll(aggregations.cohortEntry) }
                                    val cohortExits = mutableSetOf<String>().apply { addAll(aggregations.cohortExit) }

                                    // With segmentExit {7}, a SegmentEntry for 7 removes 7 from
                                    // the exits and adds nothing, leaving 7 in neither set; a
                                    // repeated entry is absorbed by the set.
                                    if (aggregations.segmentExit.contains(segmentNumberInt)) {
                                        segmentExits.remove(segmentNumberInt)
                                    } else if (segmentNumberInt != null) {
                                        segmentEntries.add(segmentNumberInt)
                                    }

                                    // Cohort sets follow the same cancel-or-record rule, keyed by
                                    // the String form.
                                    if (aggregations.cohortExit.contains(segmentNumberString)) {
                                        cohortExits.remove(segmentNumberString)
                                    } else {
                                        cohortEntries.add(segmentNumberString)
                                    }


                                    // A missing or non-Int segment_number skips this block, and
                                    // the elvis returns the state unchanged.
                                    EntryExitAggregations(
                                        segmentEntry = segmentEntries,
                                        segmentExit = segmentExits,
                                        cohortEntry = cohortEntries,
                                        cohortExit = cohortExits
                                    )
                                }
                                ?: aggregations
                        }
                        "SegmentExit" ->
                            (event.properties["segment_number"] as? Int)?.let { segmentNumber ->
                                val segmentNumberString = segmentNumber.toString()
                                // Mirrors the entry branch with the roles of the entry and exit
                                // sets swapped.
                                val segmentNumberInt = segmentNumberString.toIntOrNull()
                                val segmentEntries = mutableSetOf<Int>().apply { addAll(aggregations.segmentEntry) }
                                val segmentExits = mutableSetOf<Int>().apply { addAll(aggregations.segmentExit) }
                                val cohortEntries = mutableSetOf<String>().apply { addAll(aggregations.cohortEntry) }
                                val cohortExits = mutableSetOf<String>().apply { addAll(aggregations.cohortExit) }

                                // With segmentEntry {3}, a SegmentExit for 3 removes 3 from the
                                // entries and adds nothing to the exits.
                                if (aggregations.segmentEntry.contains(segmentNumberInt)) {
                                    segmentEntries.remove(segmentNumberInt)
                                } else if (segmentNumberInt != null) {
                                    segmentExits.add(segmentNumberInt)
                                }

                                // Cancels a recorded cohort entry for the same String, otherwise
                                // records the cohort exit.
                                if (aggregations.cohortEntry.contains(segmentNumberString)) {
                                    cohortEntries.remove(segmentNumberString)
                                } else {
                                    cohortExits.add(segmentNumberString)
                                }


                                EntryExitAggregations(
                                    segmentEntry = segmentEntries,
                                    segmentExit = segmentExits,
                                    cohortEntry = cohortEntries,
                                    cohortExit = cohortExits
                                )
                            } ?: aggregations
                        else -> aggregations
                    }
                }
            }
            .map {
                // mutableSetOf keeps insertion order, so each list shows numbers in the order they
                // were first recorded.
                EventProperties.of(
                    "SegmentEntry" to it.segmentEntry.toList(),
                    "SegmentExit" to it.segmentExit.toList(),
                    "CohortEntry" to it.cohortEntry.toList(),
                    "CohortExit" to it.cohortExit.toList()
                )
            }
    }
}
