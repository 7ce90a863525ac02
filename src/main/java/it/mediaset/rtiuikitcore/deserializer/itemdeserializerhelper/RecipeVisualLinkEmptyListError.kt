/*
 * Builds the empty VisualLink list error text lazily; each invoke interpolates memberName and
 * jsonObject and returns a new string.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeVisualLinkEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
