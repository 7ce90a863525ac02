/*
 * A function object that yields the message for an image list holding data of the wrong kind.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TagImageListWrongError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * Prints json as Gson serializes it.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found wrong data\nfor memberName: $memberName on object:\n$json"
    }
}
