/*
 * Returns on invoke the empty VisualLink list message, worded as in
 * RecipeVisualLinkEmptyListError, filled with this instance's memberName and jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeVisualLinkEmptyListError2(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
