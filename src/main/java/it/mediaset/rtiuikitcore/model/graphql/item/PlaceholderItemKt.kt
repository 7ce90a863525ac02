/*
 * Looks up a value by key in a KeyValue list.
 */
@file:JvmName("PlaceholderItemKt")

package it.mediaset.rtiuikitcore.model.graphql.item

import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue

fun List<KeyValue>.valueFor(key: String) : String? {
    forEach {
        // The first match wins; no match returns null.
        if(it.key == key) return it.value
    }

    return null
}
