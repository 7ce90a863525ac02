/*
 * Lazily builds the message reporting TagItem list contents of the wrong kind, naming the member
 * and JSON.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TagTagItemListWrongError(
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected TagItem elements for list but found wrong data\nfor memberName: $memberName on object:\n$json"
    }
}
