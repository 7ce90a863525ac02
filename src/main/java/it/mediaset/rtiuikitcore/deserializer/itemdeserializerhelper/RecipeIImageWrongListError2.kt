/*
 * On invoke, returns the same wrong-data IImage list message as RecipeIImageWrongListError, filled
 * with this instance's memberName and jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeIImageWrongListError2(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
