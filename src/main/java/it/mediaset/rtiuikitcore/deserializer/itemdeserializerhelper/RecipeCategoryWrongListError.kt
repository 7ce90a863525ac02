/*
 * Implements () -> String so the error text for a Category list holding wrong data is built lazily
 * on invoke, with memberName and jsonObject appended.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeCategoryWrongListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected Category elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
