/*
 * A deferred message reporting that card attributes were expected but another type arrived.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamCardAttributesError(
    private val item: Any,
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    /**
     * Names item's runtime class, not its static type.
     */
    override fun invoke(): String {
        return "Deserialize error: Expected CardAttributes but found " + item::class.java.name + "\nfor memberName: $memberName on object:\n$json"
    }
}
