/*
 * Gives, as a () -> String, the wrong-data VisualLink list error, with wording matching
 * RecipeVisualLinkWrongListError and RecipeVisualLinkWrongListError2.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeVisualLinkWrongListError3(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected VisualLink elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
