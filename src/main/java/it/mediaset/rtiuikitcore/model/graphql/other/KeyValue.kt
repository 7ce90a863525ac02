/*
 * Holds a non-null key and value that can be turned into the GraphQL KeyValueInput type.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.KeyValueInput
import java.io.Serializable

data class KeyValue(val key: String, val value: String) : Serializable {
    /**
     * The getter builds a new KeyValueInput on every access; nothing is cached.
     */
    val input: KeyValueInput
        get() = KeyValueInput(key, value)
}
