/*
 * Lazily formats the empty VisualLink list error; the text is the same as
 * TagVisualLinkListEmptyError's.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamVisualLinkListEmptyError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * Both constructor values appear in the output.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found empty data\nfor memberName: $memberName on object:\n$json"
    }
}
