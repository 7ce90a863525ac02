/*
 * On invoke, returns the deserialize error message for a String list with wrong data,
 * interpolating memberName and the complete jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeStringWrongListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected String elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
