package it.mediaset.rtiuikitcore.viewmodel.factory.utils

import it.mediaset.rtiuikitcore.model.graphql.IItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that emits a list of items with a header item added to the beginning.
 * This collector transforms the emitted list by copying it into a mutable list and
 * inserting a specified header item at the first position before emitting it.
 *
 * @param collector The FlowCollector to which the transformed list is emitted.
 * @param header The header item to be added at the beginning of the list.
 */
class RememberItemListFlowCollector<T>(
    val collector: FlowCollector<Any?>,
    val header: IItem
) :
    FlowCollector<Any?> {

    /**
     * The unchecked cast assumes the upstream emits a list of items or null; null passes through
     * without a header.
     */
    override suspend fun emit(value: Any?) {
        val emittedList = value as List<IItem>?

        // Copy emitted list to mutable list and insert header item at first position
        collector.emit(emittedList?.toMutableList()?.apply { add(0, header) })
    }
}
