/*
 * Returns the wrong-data VisualLink list message on invoke, worded as in
 * RecipeVisualLinkWrongListError, with this instance's memberName and jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeVisualLinkWrongListError2(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
