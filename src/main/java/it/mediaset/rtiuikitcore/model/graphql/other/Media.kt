/*
 * Holds a media item's optional cue point list and public URL.
 */
package it.mediaset.rtiuikitcore.model.graphql.other

data class Media(
    val cuePoints: List<CuePoint>?,
    val publicUrl: String?
)
