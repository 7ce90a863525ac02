/*
 * A sealed family of grouped CRDT states keyed by K, where each variant decides how clean and trim
 * shrink its map. Unbounded cleaning drops groups whose algebra is Null and cleans the rest, while
 * the other variants leave clean as identity and shrink through trim instead. Trim drops keys
 * below a floor, taken from a stored key or computed from the groups. The limit variants merge a
 * new floor with the stored one by maxOf through coalesce, so their floor never falls.
 */
package com.welredor.queryengine.state

/**
 * GROUP BY
 */
sealed interface CRDTGroup<K> {
    fun clean(): CRDTGroup<K>
    fun trim(): CRDTGroup<K>
    fun isEmpty(): kotlin.Boolean

    /**
     * Groups without any limit. Cleaning drops the groups whose state is null.
     */
    data class Unbounded<K>(val value: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun clean(): CRDTGroup<K> {
            // The capacity equals the source size with load factor 1.0, so keeping every entry
            // never triggers a rehash.
            val cleaned = HashMap<K, CRDTState>(value.size, 1.0f)
            value.forEach { k, v ->
                val state = when (v.algebra) {
                    is ExtendedAlgebra.Null ->
                        null
                    else ->
                        v.clean()
                }
                // A group whose state ends up null is left out of the cleaned map.
                if (state != null) {
                    cleaned[k] = state
                }
            }
            return copy(cleaned)
        }

        override fun trim(): CRDTGroup<K> = this

        override fun isEmpty(): Boolean = value.isEmpty()
    }

    /**
     * Groups within a window: trimming drops the groups whose key is below [key].
     */
    data class Windowed<K : Comparable<K>>(val key: K?, val group: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun clean(): CRDTGroup<K> = this

        override fun trim(): CRDTGroup<K> {
            // With no window start there is nothing to cut, so the same instance is returned.
            val startWindow = key ?: return this
            return Windowed(
                key = startWindow,
                group = group.retainKeysAtOrAbove(startWindow),
            )
        }

        /**
         * A set window key counts as content even when no groups remain.
         */
        override fun isEmpty(): Boolean = key == null && group.isEmpty()
    }

    /**
     * Keeps the groups with the n largest keys; [limit] is the smallest key still kept.
     */
    data class CountLimit<K : Comparable<K>>(val n: Int, val limit: K?, val group: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun clean(): CRDTGroup<K> = this

        override fun trim(): CRDTGroup<K> {
            val nthKey = when {
                // For n=2 and keys {1,5,3}, the sorted keys are [1,3,5] and index 3-2=1 gives 3,
                // so 3 and 5 survive; with fewer than n groups no floor comes from the groups.
                group.size >= n -> group.asSequence().map { it.key }.sorted().elementAt(maxOf(0, group.size - n))
                else -> null
            }

            // For example, nthKey 3 with a stored limit of 4 gives 4, and a null nthKey keeps 4.
            val trimLimit = nthKey.coalesce(limit, ::maxOf)

            return CountLimit(
                n = n,
                limit = trimLimit,
                group = group.retainKeysAtOrAbove(trimLimit)
            )
        }

        override fun isEmpty(): Boolean = limit == null && group.isEmpty()
    }

    /**
     * Keeps the latest groups until together they hold n unique keys.
     */
    data class UniqueLimit<K : Comparable<K>>(val n: Int, val limit: K?, val group: Map<K, CRDTState>) : CRDTGroup<K> {
        override fun clean(): CRDTGroup<K> = this

        override fun trim(): CRDTGroup<K> {
            val sortedGroup = group.toList().sortedByDescending { it.first }
            // The set holds Any? because the inner groups are seen as Unbounded<*>, whose key type
            // is unknown here.
            val nLatestKeys = mutableSetOf<Any?>()
            var nLatestKey: K? = sortedGroup.firstOrNull()?.first

            // Walks outer keys newest first and skips states without an Unbounded inner group. For
            // n=2, key 9 with inner {a} then key 7 with inner {a,b} reaches two unique keys at 7,
            // so keys 7 and up stay.
            for ((key, c) in sortedGroup) {
                val trimmed = c.group()?.trim() as? Unbounded<*> ?: continue

                nLatestKeys.addAll(trimmed.value.keys)
                nLatestKey = key
                if (nLatestKeys.size >= n) {
                    break
                }
            }

            val trimLimit = nLatestKey.coalesce(limit, ::maxOf)

            return UniqueLimit(
                n = n,
                limit = trimLimit,
                group = group.retainKeysAtOrAbove(trimLimit)
            )
        }

        override fun isEmpty(): Boolean = limit == null && group.isEmpty()
    }
}

/**
 * Keeps entries whose key is at or above the bound, inclusive. A null bound returns the receiver
 * unchanged.
 */
private fun <K : Comparable<K>, V> Map<K, V>.retainKeysAtOrAbove(key: K?): Map<K, V> =
    when {
        key == null ->
            this
        else ->
            HashMap<K, V>(size, 1.0f).also { retained ->
                forEach { (k, v) ->
                    if (k >= key) {
                        retained[k] = v
                    }
                }
            }
    }
