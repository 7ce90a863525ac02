/*
 * Groups three nullable values: an id, an index and a layout name.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class PreviewContext(
    val id: String?,
    val index: Int?,
    val layoutName: String?
)
