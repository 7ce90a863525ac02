/*
 * Emits true when every element is true, including for an empty array.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitAllTrue(array: Array<Boolean>) {
    val all = array.all { it }
    emit(all)
}
