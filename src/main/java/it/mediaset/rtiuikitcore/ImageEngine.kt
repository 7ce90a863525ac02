package it.mediaset.rtiuikitcore

import it.mediaset.rtiuikitcore.model.graphql.other.ImagePlaceholder
import it.mediaset.rtiuikitcore.utils.replaceWithNullable

/**
 * Pattern holds the {type}, {id}, {r} and {sourceType} placeholders to fill.
 */
class ImageEngine(private val pattern: String) {
    /**
     * Builds the image URL by filling the pattern's placeholders with the data's values.
     */
    fun urlFor(data: ImagePlaceholder): String {
        // Each replacement runs on the result of the previous one, so a value containing a later
        // placeholder would itself be replaced.
        return pattern
            .replaceWithNullable("{type}", data.type)
            .replaceWithNullable("{id}", data.id)
            .replaceWithNullable("{r}", data.r)
            .replaceWithNullable("{sourceType}", data.sourceType)
    }
}
