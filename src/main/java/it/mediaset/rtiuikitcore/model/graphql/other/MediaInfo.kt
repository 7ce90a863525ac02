/*
 * Declares read-only descriptive fields shared by media types.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

interface MediaInfo {
    /**
     * The identifier is nullable too, so callers must handle its absence.
     */
    val id: String?
    val contentRight: String?
    val description: String?
    val eyelet: String?
    val isSuitableForKids: Boolean?
    val rating: String?
    val title: String?
}
