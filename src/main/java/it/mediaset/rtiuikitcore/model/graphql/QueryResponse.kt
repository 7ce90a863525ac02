/*
 * Wraps a response's data payload; since T is covariant, a QueryResponse of a subtype is a
 * QueryResponse of its supertype.
 */
package it.mediaset.rtiuikitcore.model.graphql

data class QueryResponse<out T>(
    val data: T
)
