/*
 * Creates a nulls-only Boolean array with one slot for each of the given flows.
 */
package it.mediaset.rtiuikitcore.utils

import kotlinx.coroutines.flow.Flow

class BooleanArrayFactory(private val flows: Array<Flow<Boolean>>) : () -> Array<Boolean?> {
    override fun invoke(): Array<Boolean?> {
        return arrayOfNulls<Boolean?>(flows.size)
    }
}
