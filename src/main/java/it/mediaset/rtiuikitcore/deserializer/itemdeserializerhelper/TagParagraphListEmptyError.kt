/*
 * Produces, only when invoked, the deserialize error text for a paragraph list found empty under
 * memberName.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TagParagraphListEmptyError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * Nothing is formatted at construction.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected IItemParagraph elements for list but found empty data\nfor memberName: $memberName on object:\n$json"
    }
}
