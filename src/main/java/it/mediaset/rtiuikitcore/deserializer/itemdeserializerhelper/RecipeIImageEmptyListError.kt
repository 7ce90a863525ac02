/*
 * Builds, on each invoke, the error text for an IImage list found empty; the message ends with
 * memberName and the JsonObject's string form.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeIImageEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
