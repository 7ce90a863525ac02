/*
 * Sealed base for navigation nodes, adding a title and lists of channel rights that show or hide a
 * node.
 */
package it.mediaset.rtiuikitcore.model.graphql

sealed interface MainNavInterface : GraphQLType {
    val hideForChannelRights: List<String>?
    val showForChannelRights: List<String>?
    val title: String?
}
