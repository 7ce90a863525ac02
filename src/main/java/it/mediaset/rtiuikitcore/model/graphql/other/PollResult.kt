/*
 * Holds an id, title and nullable integer value for a poll; unlike its neighbours it does not
 * implement Serializable.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class PollResult  (
    val id: String?,
    val value: Int?,
    val title: String?
)
