/*
 * Maps each key to a set of values, so a key can hold many values but each value only once. A
 * key's set is created on its first put, and entries and values flatten all the sets.
 */
package it.mediaset.rtiuikitcore.utils

class MultiValueDictionary<K, V> {

    private val map: MutableMap<K, MutableSet<V>> = mutableMapOf()

    operator fun set(key: K, value: V) {
        put(key, value)
    }

    fun put(key: K, value: V) {
        if (map.containsKey(key)) {
            map[key]?.add(value)
        } else {
            map[key] = mutableSetOf(value)
        }
    }

    operator fun get(key: K): Set<V>? {
        return map[key]
    }

    val entries: List<Pair<K, V>>
        get() = map.entries.map { entry -> entry.value.map { entry.key to it } }.flatten()

    fun removeAll(key: K): Set<V>? {
        return map.remove(key)
    }

    fun remove(key: K, value: V): V? {
        // Returns the value only if it was present under the key; the key stays mapped even when
        // its set becomes empty.
        return if (map[key]?.remove(value) == true) value else null
    }

    val keys: Set<K>
        get() = map.keys.toSet()

    val values: List<V>
        get() = map.values.flatten()

    fun clear() = map.clear()

    fun contains(key: K, value: V) = map[key]?.contains(value) == true

}
