/*
 * Pairs an optional description text with an optional logo image placeholder.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class Schedule(
    val description: String?,
    val logo: ImagePlaceholder?
)
