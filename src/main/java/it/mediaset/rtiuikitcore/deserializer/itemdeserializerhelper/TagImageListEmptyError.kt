/*
 * Supplies, as a lazily evaluated function, the text describing an empty image list found while
 * deserializing.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TagImageListEmptyError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * The text is built anew on each call.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found empty data\nfor memberName: $memberName on object:\n$json"
    }
}
