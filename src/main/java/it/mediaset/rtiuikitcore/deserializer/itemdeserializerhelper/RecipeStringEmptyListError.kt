/*
 * Formats lazily, as a () -> String, the error for a String list found empty, including memberName
 * and the JsonObject's text after a newline.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeStringEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected String elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
