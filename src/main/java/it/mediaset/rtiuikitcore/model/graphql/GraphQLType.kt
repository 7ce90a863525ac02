/*
 * Sealed, serializable root for GraphQL models, where __typename names each object's concrete
 * type.
 */
package it.mediaset.rtiuikitcore.model.graphql

import java.io.Serializable

sealed interface GraphQLType: Serializable {
    val __typename: String
}
