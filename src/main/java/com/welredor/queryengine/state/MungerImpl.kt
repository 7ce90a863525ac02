/*
 * Combines two CRDT states node by node under one of three combinations: Join for merge, Delta for
 * diff and Append for apply. Each entry point wraps both root nodes in Value and passes them to
 * combineNodeAlgebras. That method first checks that the two nodes' primitive operation lists line
 * up, then combines their payloads. Keyed groups recurse into each child state through
 * combineGroups, combineMaps and mergeEntries, while tuples are combined run by run through
 * combineTuples and splitList. Operation lists are passed down the recursion, so a child pair
 * without its own operations uses the list of the nearest ancestor pair that has them, and a child
 * whose combination comes out empty loses its key in the parent group.
 */
package com.welredor.queryengine.state

import com.welredor.queryengine.state.Combination.Append
import com.welredor.queryengine.state.Combination.Delta
import com.welredor.queryengine.state.Combination.Join
import com.welredor.queryengine.state.ExtendedAlgebra.Error
import com.welredor.queryengine.state.ExtendedAlgebra.Null
import com.welredor.queryengine.state.ExtendedAlgebra.Value
import com.welredor.queryengine.state.StatePayload.NumberGroup
import com.welredor.queryengine.state.StatePayload.StringGroup
import com.welredor.queryengine.state.StatePayload.Tuple

internal object MungerImpl : Munger {

    /**
     * Shared empty remainder that splitList returns when no cells are left after the split;
     * nothing is ever added to it.
     */
    private val EMPTY_LIST = emptyList<ExtendedAlgebra<*>>()

    /**
     * Marks a nested node that combining removed (combineNodeAlgebras gave null): its key is dropped.
     */
    private val REMOVED: ExtendedAlgebra<StateNode> = Error("removed")

    /**
     * The three entry points differ only in the Combination passed; a null overrideOperations
     * means the root nodes rely on their own operation lists.
     */
    override fun merge(state1: CRDTState, state2: CRDTState): CRDTState =
        combineStates(Join, state1, state2) { node1, node2 ->
            combineNodeAlgebras(Join, ExtendedAlgebra.Value(node1), ExtendedAlgebra.Value(node2), null)
        }

    override fun diff(state1: CRDTState, state2: CRDTState): CRDTState =
        combineStates(Delta, state1, state2) { node1, node2 ->
            combineNodeAlgebras(Delta, ExtendedAlgebra.Value(node1), ExtendedAlgebra.Value(node2), null)
        }

    override fun apply(state1: CRDTState, state2: CRDTState): CRDTState =
        combineStates(Append, state1, state2) { node1, node2 ->
            combineNodeAlgebras(Append, ExtendedAlgebra.Value(node1), ExtendedAlgebra.Value(node2), null)
        }

    private fun combineNodeAlgebras(
        combination: Combination,
        algebra1: ExtendedAlgebra<StateNode>,
        algebra2: ExtendedAlgebra<StateNode>,
        overrideOperations: List<PrimitiveOperation>?
    ): ExtendedAlgebra<StateNode>? =
        ExtendedAlgebra.combineValues(combination, algebra1, algebra2) { node1, node2 ->
            // first combine the primitive trees, then the payloads

            val operationsMatch =
                when {
                    // Two nodes are compatible when both lack operations, or when both have
                    // equally long lists whose pairs are equal or are the same Bounded class with
                    // at least one bound missing. For example, a bounded operation with bound 5
                    // matches the same class with no bound, but not one with bound 7.
                    node1.operations == null && node2.operations == null -> true
                    node1.operations == null || node2.operations == null -> false
                    node1.operations?.size != node2.operations?.size -> false
                    else -> node1.operations?.zip(node2.operations!!)?.all { (p1, p2) ->
                        when {
                            p1 == p2 -> true
                            p1 is PrimitiveOperation.Bounded &&
                                p2 is PrimitiveOperation.Bounded &&
                                p1::class == p2::class -> p1.bound == null || p2.bound == null
                            else -> false
                        }
                    } ?: false
                }

            // When the operations do not match, the result is an Error rather than a combined
            // node.
            if (operationsMatch) {

                // where the operations differ only in a missing bound, keep the first
                // side's operation if it is bounded, otherwise take the second side's

                val mergedPrimitives: List<PrimitiveOperation>? =
                    if (node1.operations != null && node2.operations != null) {
                        // Equal operations stay. A first-side Bounded with a bound wins, and
                        // otherwise the second side is taken, so an unbounded first side picks up
                        // the second side's bound.
                        node1.operations!!.zip(node2.operations!!) { p1, p2 ->
                            when {
                                p1 == p2 -> p1
                                p1 is PrimitiveOperation.Bounded && p1.bound != null -> p1
                                else -> p2
                            }
                        }
                    } else null

                (mergedPrimitives ?: overrideOperations).let { combinedOperations ->
                    // merge the payloads

                    val payload1 = node1.payload
                    val payload2 = node2.payload

                    // combinedOperations falls back to the list passed from the parent when this
                    // pair has none of its own. It is handed to every child and used for tuples,
                    // while the node built below stores only mergedPrimitives.
                    val res: ExtendedAlgebra<StatePayload> = when {
                        // A null from the recursion is mapped to REMOVED. A REMOVED result,
                        // checked by identity so no other Error is mistaken for it, turns into a
                        // null state, which combineMaps leaves out of the map.
                        payload1 is StringGroup && payload2 is StringGroup ->
                            combineGroups(payload1.group, payload2.group) { state1, state2 ->
                                combination.combine(state1?.algebra, state2?.algebra) { n1, n2 ->
                                    @Suppress("UNCHECKED_CAST")
                                    combineNodeAlgebras(
                                        combination,
                                        n1 as ExtendedAlgebra<StateNode>,
                                        n2 as ExtendedAlgebra<StateNode>,
                                        combinedOperations
                                    ) ?: REMOVED
                                }?.takeIf { it !== REMOVED }?.let { @Suppress("UNCHECKED_CAST") CRDTState(it as ExtendedAlgebra<StateNode>) }
                            }.map { @Suppress("UNCHECKED_CAST") StringGroup(it.trim() as CRDTGroup<String>) }

                        // Same per-key handling as for string keys, applied to numeric keys.
                        payload1 is NumberGroup && payload2 is NumberGroup ->
                            combineGroups(payload1.group, payload2.group) { state1, state2 ->
                                combination.combine(state1?.algebra, state2?.algebra) { n1, n2 ->
                                    @Suppress("UNCHECKED_CAST")
                                    combineNodeAlgebras(
                                        combination,
                                        n1 as ExtendedAlgebra<StateNode>,
                                        n2 as ExtendedAlgebra<StateNode>,
                                        combinedOperations
                                    ) ?: REMOVED
                                }?.takeIf { it !== REMOVED }?.let { @Suppress("UNCHECKED_CAST") CRDTState(it as ExtendedAlgebra<StateNode>) }
                            }.map { @Suppress("UNCHECKED_CAST") NumberGroup(it.trim() as CRDTGroup<Num>) }

                        // An empty operation list makes combineTuples combine all cells with
                        // Max(1).
                        payload1 is Tuple && payload2 is Tuple ->
                            combineTuples(
                                combination,
                                combinedOperations ?: emptyList(),
                                payload1.values,
                                payload2.values
                            )
                                .let { items ->
                                    // drop trailing Null cells
                                    val lastNonNullIndex = items.indexOfLast { it != Null }
                                    // [x, Null, y, Null, Null] gives lastNonNullIndex 2 and keeps
                                    // [x, Null, y]; an all-Null list gives -1 and so an empty
                                    // tuple.
                                    items.take(lastNonNullIndex + 1)
                                }
                                .let { @Suppress("UNCHECKED_CAST") Value(Tuple(it as List<ExtendedAlgebra<Num>>)) }

                        else -> Error("non matching payloads")
                    }

                    res.map { StateNode(mergedPrimitives, it) }
                }
            } else Error("Non matching primitive strings")
        }.let { res ->
            when {
                // A null result tells callers to drop the node: combineStates turns it into Null,
                // and group combining turns it into a removed key. An empty tuple with no
                // operations becomes Null instead, and any other result gets its payload
                // snapshotted.
                res == Null -> null
                res.value()?.payload?.isEmpty() == true -> null
                (res.value()?.payload as? Tuple)?.values?.isEmpty() == true &&
                    res.value()?.operations == null -> Null
                else -> res.map { StateNode(it.operations, it.payload.snapshot()) }
            }
        }

    @Suppress("UNCHECKED_CAST")
    private fun combineGroups(
        group1: CRDTGroup<*>,
        group2: CRDTGroup<*>,
        combine: (CRDTState?, CRDTState?) -> CRDTState?
    ): ExtendedAlgebra<CRDTGroup<*>> {
        // Both groups must be of the same kind. An Unbounded or Windowed pair whose combined map
        // is empty becomes Null, so the parent can drop it.
        if (group1 is CRDTGroup.Unbounded<*> && group2 is CRDTGroup.Unbounded<*>) {
            return combineMaps(combine, group1.value as Map<Comparable<Any>, CRDTState>, group2.value as Map<Comparable<Any>, CRDTState>)
                .takeIf { it.isNotEmpty() }?.let { Value(CRDTGroup.Unbounded(it)) } ?: Null
        }
        // Windowed groups keep the larger of the two window keys, or whichever key is non-null.
        if (group1 is CRDTGroup.Windowed<*> && group2 is CRDTGroup.Windowed<*>) {
            return combineMaps(combine, group1.group as Map<Comparable<Any>, CRDTState>, group2.group as Map<Comparable<Any>, CRDTState>).takeIf { it.isNotEmpty() }
                ?.let { combinedGroup ->
                    val key1 = group1.key as Comparable<Any>?
                    val key2 = group2.key as Comparable<Any>?
                    val mergedKey = when {
                        key1 == null -> key2
                        key2 == null -> key1
                        else -> maxOf(key1, key2)
                    }
                    Value(CRDTGroup.Windowed(mergedKey, combinedGroup))
                } ?: Null
        }
        // Limit groups need the same n on both sides, or the result is an Error. The merged limit
        // is the larger non-null one.
        if (group1 is CRDTGroup.CountLimit<*> && group2 is CRDTGroup.CountLimit<*>) {
            val count = group1.n
            val limit1 = group1.limit as Comparable<Any>?
            val limit2 = group2.limit as Comparable<Any>?
            return if (count == group2.n) {
                val combinedGroup = combineMaps(combine, group1.group as Map<Comparable<Any>, CRDTState>, group2.group as Map<Comparable<Any>, CRDTState>)
                val limit = when {
                    limit1 == null -> limit2
                    limit2 == null -> limit1
                    else -> maxOf(limit1, limit2)
                }
                val groupLimit = CRDTGroup.CountLimit(count, limit, combinedGroup)
                // An empty map is still kept when the merged limit differs from the second side's.
                // For example, limits 5 and 3 give 5, which is kept, while limits null and 3 give
                // 3 and, with no entries, Null.
                if (combinedGroup.isNotEmpty() || limit != limit2) {
                    Value(groupLimit)
                } else {
                    Null
                }
            } else {
                Error("non matching counts")
            }
        }
        // Same rules as CountLimit, applied to unique limits.
        if (group1 is CRDTGroup.UniqueLimit<*> && group2 is CRDTGroup.UniqueLimit<*>) {
            val count = group1.n
            val limit1 = group1.limit as Comparable<Any>?
            val limit2 = group2.limit as Comparable<Any>?
            return if (count == group2.n) {
                val combinedGroup = combineMaps(combine, group1.group as Map<Comparable<Any>, CRDTState>, group2.group as Map<Comparable<Any>, CRDTState>)
                val limit = when {
                    limit1 == null -> limit2
                    limit2 == null -> limit1
                    else -> maxOf(limit1, limit2)
                }
                val groupLimit = CRDTGroup.UniqueLimit(count, limit, combinedGroup)
                if (combinedGroup.isNotEmpty() || limit != limit2) {
                    Value(groupLimit)
                } else {
                    Null
                }
            } else {
                Error("non matching counts")
            }
        }
        // Groups of different kinds, such as Unbounded with Windowed, are not combined.
        return Error("non matching group types")
    }

    /**
     * Sorting both key sets lets equal keys pair up in one linear walk; the merged entries go
     * straight into a hash map.
     */
    private fun combineMaps(
        combine: (CRDTState?, CRDTState?) -> CRDTState?,
        map1: Map<Comparable<Any>, CRDTState>,
        map2: Map<Comparable<Any>, CRDTState>
    ): HashMap<Comparable<Any>, CRDTState> {
        val entries1 = toSortedList(map1)
        val entries2 = toSortedList(map2)
        val merged = mergeEntries(combine, entries1, entries2)
        // The capacity equals the merged entry count and the load factor is 1, so every kept entry
        // fits without a resize. Null states come from removed keys and are skipped.
        val res = HashMap<Comparable<Any>, CRDTState>(merged.size, 1F)
        merged.forEach { (key, maybeState) ->
            maybeState?.let { res[key] = it }
        }
        return res
    }

    // Merges two key-sorted entry lists, combining the states of equal keys;
    // the result is built in key order.
    private tailrec fun mergeEntries(
        combine: (CRDTState?, CRDTState?) -> CRDTState?,
        l1: List<Pair<Comparable<Any>, CRDTState>>,
        l2: List<Pair<Comparable<Any>, CRDTState>>,
        merged: MutableList<Pair<Comparable<Any>, CRDTState?>> = ArrayList(l1.size + l2.size)
    ): MutableList<Pair<Comparable<Any>, CRDTState?>> {
        return when {
            // Once one list runs out, the rest of the other list is combined against null in a
            // single pass. For example, keys [1, 3] and [2, 3] give combine(s1, null) for 1,
            // combine(null, s2) for 2 and combine(s1, s2) for 3.
            l1.isEmpty() -> l2.mapTo(merged) { (key, state) ->
                Pair(key, combine(null, state))
            }
            l2.isEmpty() -> l1.mapTo(merged) { (key, state) ->
                Pair(key, combine(state, null))
            }
            else -> {
                val (key1, state1) = l1.first()
                val (key2, state2) = l2.first()
                when {
                    // Each step removes the smaller head key and goes on as a tail call, so the stack
                    // does not grow with the number of entries in both lists.
                    key1 < key2 -> mergeEntries(combine, l1.subList(1, l1.size), l2, merged.apply {
                        // The add runs while the arguments are evaluated, before the next call, so
                        // entries go into merged in key order.
                        add(Pair(key1, combine(state1, null)))
                    })
                    key1 > key2 -> mergeEntries(combine, l1, l2.subList(1, l2.size), merged.apply {
                        add(Pair(key2, combine(null, state2)))
                    })
                    else /* equal */ -> mergeEntries(combine, l1.subList(1, l1.size), l2.subList(1, l2.size), merged.apply {
                        // Keys that compare equal are combined once and stored under the second
                        // list's key object.
                        add(Pair(key2, combine(state1, state2)))
                    })
                }
            }
        }
    }

    /**
     * A null from the node combiner becomes Null, so the resulting state always holds an algebra.
     */
    private fun combineStates(
        combination: Combination,
        state1: CRDTState,
        state2: CRDTState,
        combine: (StateNode, StateNode) -> ExtendedAlgebra<StateNode>?
    ): CRDTState =
        CRDTState(ExtendedAlgebra.combineValues(combination, state1.algebra, state2.algebra) { node1, node2 ->
            combine(node1, node2) ?: Null
        })

    // Splits off the first i cells, padding with Null when the list is shorter.
    private fun splitList(
        i: Int,
        list: List<ExtendedAlgebra<*>>
    ): Pair<List<ExtendedAlgebra<*>>, List<ExtendedAlgebra<*>>> {
        // Examples with i = 2: [a] gives ([a, Null], []), [a, b] gives ([a, b], []), and [a, b, c]
        // gives ([a, b], [c]). Because of the padding, the first parts of both lists reach
        // combination.operate with the same length.
        val size = list.size
        if (size == i) {
            return Pair(list, EMPTY_LIST)
        } else if (size < i) {
            val newList = ArrayList<ExtendedAlgebra<*>>(i)
            val arr = Array<ExtendedAlgebra<*>>(i - size) { Null }
            newList += list
            newList += arr
            return Pair(newList, EMPTY_LIST)
        } else {
            val newList1 = ArrayList<ExtendedAlgebra<*>>(i)
            val rest = ArrayList<ExtendedAlgebra<*>>(size - i)
            for (j in 0..i - 1) {
                newList1.add(list[j])
            }
            for (j in i..size - 1) {
                rest.add(list[j])
            }
            return Pair(newList1, rest)
        }
    }

    private fun combineTuples(
        combination: Combination,
        operations: List<PrimitiveOperation>,
        list1: List<ExtendedAlgebra<*>>,
        list2: List<ExtendedAlgebra<*>>
    ): List<ExtendedAlgebra<*>> =
        when {
            // With no operations left, the whole remaining lists are combined with Max(1), so
            // cells past the last operation are still kept.
            operations.isEmpty() -> combination.operate(PrimitiveOperation.Max(1), list1, list2)
            else -> {
                // The first operation takes n cells from each side, and the remainder is combined
                // with the following operations and appended. For example, an operation with n = 2
                // on [a, b, c] and [d] operates on [a, b] and [d, Null], then Max(1) handles [c]
                // and []. The recursion depth grows with the number of operations.
                val operation = operations.first()
                val subList1 = splitList(operation.n, list1)
                val subList2 = splitList(operation.n, list2)

                val combinedCell = combination.operate(operation, subList1.first, subList2.first)
                combinedCell + combineTuples(
                    combination,
                    operations.subList(1, operations.size),
                    subList1.second,
                    subList2.second
                )
            }
        }

    /**
     * Copies the entries into a list and sorts them by each key's compareTo; a list of zero or one
     * entry is already in order and is returned as it is.
     */
    private fun toSortedList(map1: Map<Comparable<Any>, CRDTState>): ArrayList<Pair<Comparable<Any>, CRDTState>> =
        ArrayList<Pair<Comparable<Any>, CRDTState>>(map1.size)
            .apply { map1.forEach { k, v -> add(Pair(k, v)) } }
            .let {
                if (it.size > 1) {
                    it.sortBy { it.first }
                }
                it
            }
}
