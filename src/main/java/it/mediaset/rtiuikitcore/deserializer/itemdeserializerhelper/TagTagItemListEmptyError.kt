/*
 * Lazily builds the message reporting that a TagItem list was empty for the given member and JSON.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TagTagItemListEmptyError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected TagItem elements for list but found empty data\nfor memberName: $memberName on object:\n$json"
    }
}
