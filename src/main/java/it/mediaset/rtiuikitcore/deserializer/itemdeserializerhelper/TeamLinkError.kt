/*
 * A deferred message reporting that a link was expected but another class arrived, for memberName
 * in json.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamLinkError(
    private val item: Any,
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    override fun invoke(): String {
        // The message holds three newline-separated parts.
        return "Deserialize error: Expected Link but found " + item::class.java.name + "\nfor memberName: $memberName on object:\n$json"
    }
}
