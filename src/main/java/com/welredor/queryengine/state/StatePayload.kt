/*
 * Defines the payload kinds a state node holds: number and string groups wrapping a CRDTGroup, and
 * a tuple of ExtendedAlgebra values. Each kind answers isEmpty and snapshot, and group payloads
 * snapshot by swapping in group.clean().
 */
package com.welredor.queryengine.state

sealed interface StatePayload {
    fun isEmpty(): Boolean

    fun snapshot(): StatePayload

    sealed interface StateGroupPayload<K>: StatePayload {
        val group: CRDTGroup<K>
    }

    data class NumberGroup(override val group: CRDTGroup<Num>) : StateGroupPayload<Num> {
        /**
         * A snapshot replaces the group with group.clean(); the node is otherwise copied
         * unchanged.
         */
        override fun snapshot(): StatePayload = copy(group = group.clean())

        override fun isEmpty(): Boolean = group.isEmpty()
    }

    data class StringGroup(override val group: CRDTGroup<String>) : StateGroupPayload<String> {
        override fun snapshot(): StatePayload = copy(group = group.clean())

        override fun isEmpty(): Boolean = group.isEmpty()
    }

    data class Tuple(
        val values: List<ExtendedAlgebra<Num>>
    ) : StatePayload {
        override fun isEmpty(): Boolean = values.isEmpty()

        /**
         * A tuple has no group to clean, so its snapshot is this same instance.
         */
        override fun snapshot(): StatePayload = this

        companion object
    }
}
