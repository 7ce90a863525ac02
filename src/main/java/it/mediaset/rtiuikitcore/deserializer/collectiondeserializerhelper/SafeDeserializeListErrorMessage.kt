/*
 * Builds, only when invoked, an error message naming the list member and embedding the offending
 * JSON object.
 */
package it.mediaset.rtiuikitcore.deserializer.collectiondeserializerhelper

import com.google.gson.JsonObject

private class SafeDeserializeListErrorMessage(private val memberName: String, private val jsonObject: JsonObject): () -> String {
    override fun invoke(): String {
        // Interpolating the JsonObject inserts its serialized JSON text.
        return "Deserialize error: Expected String elements for list but found empty data\n" +
                "for memberName: $memberName on object:\n" +
                "$jsonObject"
    }
}
