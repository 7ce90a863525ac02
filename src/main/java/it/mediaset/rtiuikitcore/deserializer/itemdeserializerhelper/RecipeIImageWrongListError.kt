/*
 * Produces, as a () -> String, the deserialize error text for an IImage list with wrong data,
 * embedding memberName and the whole jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeIImageWrongListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected IImage elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
