package com.welredor.queryengine.state

sealed interface StatePayload {
    fun isEmpty(): Boolean

    fun snapshot(): StatePayload

    interface StateGroupPayload<K>: StatePayload {
        val value: CRDTGroup
    }

    data class NumberGroup(override val value: CRDTGroup) : StateGroupPayload<Num> {
        /**
         * A snapshot replaces the group with value.clean(); the node is otherwise copied
         * unchanged.
         */
        override fun snapshot(): StatePayload = copy(value = value.clean())

        override fun isEmpty(): Boolean = value.isEmpty()
    }

    data class StringGroup(override val value: CRDTGroup) : StateGroupPayload<String> {
        override fun snapshot(): StatePayload = copy(value = value.clean())

        override fun isEmpty(): Boolean = value.isEmpty()
    }

    data class Tuple(
        val value: List<StateGroupPayload<*>>
    ) : StatePayload {
        /**
         * A Tuple counts as empty only when it has no members, even if every member group is
         * empty.
         */
        override fun isEmpty(): Boolean = value.isEmpty()

        override fun snapshot(): StatePayload = this

        companion object
    }
}
