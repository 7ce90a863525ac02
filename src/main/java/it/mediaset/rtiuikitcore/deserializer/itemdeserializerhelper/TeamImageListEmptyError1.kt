/*
 * Lazily formats the empty image list error for memberName, with the same text as
 * TeamImageListEmptyError3.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamImageListEmptyError1(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * The JSON is rendered through toString.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found empty data\nfor memberName: $memberName on object:\n$json"
    }
}
