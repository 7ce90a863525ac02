/*
 * Holds a query's state as an ExtendedAlgebra around a StateNode, so a state is a node, Null or an
 * error. The secondary constructors chain down to the primary one from a node, from operations
 * with a payload, from a payload alone or from a map of child states. clean and withOperations
 * build a new state through algebra.map, and group and countLimit read the payload of the node
 * that algebra.value() returns.
 */
package com.welredor.queryengine.state

/**
 * The state of a query: a node (its operations and its payload), no state (Null), or an error.
 */
data class CRDTState(val algebra: ExtendedAlgebra<StateNode>) {

    constructor(node: StateNode) : this(ExtendedAlgebra.Value(node))

    constructor(operations: List<PrimitiveOperation>?, payload: StatePayload) : this(StateNode(operations, payload))

    constructor(payload: StatePayload) : this(null, payload)

    /**
     * Nests states under string keys, as an unbounded string group without operations.
     */
    constructor(statesMap: Map<String, CRDTState>) : this(null, StatePayload.StringGroup(CRDTGroup.Unbounded(statesMap)))

    /**
     * The same state with each group payload cleaned.
     */
    fun clean(): CRDTState = CRDTState(algebra.map { StateNode(it.operations, it.payload.snapshot()) })

    /**
     * The same state with its node's operations replaced.
     */
    fun withOperations(operations: List<PrimitiveOperation>?): CRDTState =
        CRDTState(algebra.map { StateNode(operations, it.payload) })

    /**
     * The group the node holds, if its payload is a group.
     */
    fun group(): CRDTGroup<*>? = (algebra.value()?.payload as? StatePayload.StateGroupPayload<*>)?.group

    /**
     * Null when there is no node, when the payload is not a group, or when the group is of another
     * kind.
     */
    fun countLimit(): CRDTGroup.CountLimit<*>? = group() as? CRDTGroup.CountLimit<*>

    companion object {
        /**
         * No state.
         */
        val empty: CRDTState = CRDTState(ExtendedAlgebra.Null)
    }
}
