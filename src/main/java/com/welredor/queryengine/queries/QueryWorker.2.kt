package com.welredor.queryengine.queries

/**
 * On duplicate keys the value from other wins, since it is put second.
 */
fun <K, V> Map<K, V>.mergeMaps(other: Map<K, V>): Map<K, V> = buildMap {
    putAll(this@mergeMaps)
    putAll(other)
}
