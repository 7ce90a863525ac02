/*
 * A deferred message for a value that is not an analytics context, naming its real runtime class.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class TeamAnalyticsContextError(
    private val item: Any,
    private val memberName: String,
    private val json: JsonObject
): () -> String {
    override fun invoke(): String {
        // item::class.java.name yields the JVM class name, such as java.lang.String.
        return "Deserialize error: Expected ItemAnalyticsContext but found " + item::class.java.name + "\nfor memberName: $memberName on object:\n$json"
    }
}
