package com.welredor.queryengine.state

/**
 * A CRDT state node
 *
 * Contains the payload and, optionally, the commands that belong to it.
 */
data class StateNode(
    val operations: List<PrimitiveOperation>?,
    val payload: StatePayload,
) {
    /**
     * Empty companion, so extensions can be declared on StateNode.Companion.
     */
    companion object
}
