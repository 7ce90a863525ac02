/*
 * Pairs an action identifier with an optional list of key-value parameters.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

import it.mediaset.rtiuikitcore.type.ActionId
import java.io.Serializable

data class Action(
    val id: ActionId,
    val params: List<KeyValue>?
) : Serializable
