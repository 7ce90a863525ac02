/*
 * Value pair of a UX reference and a property string, compared by content.
 */
package it.mediaset.rtiuikitcore

data class SearchParams(
    val uxReference: String,
    val property: String
)
