/*
 * Converts KeyValue pairs to inputs in list order; an empty list gives an empty list.
 */
@file:JvmName("KeyValueKt")

package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.KeyValueInput

fun List<KeyValue>.toInputs(): List<KeyValueInput> {
    return map { it.input }
}
