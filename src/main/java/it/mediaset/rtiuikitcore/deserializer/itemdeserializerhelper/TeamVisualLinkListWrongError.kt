/*
 * Lazily formats the wrong-data VisualLink list error; the text is the same as
 * TagVisualLinkListWrongError's.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamVisualLinkListWrongError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * The output ends with the serialized json.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found wrong data\nfor memberName: $memberName on object:\n$json"
    }
}
