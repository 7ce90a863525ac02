/*
 * Builds, only when invoked as a () -> String, a deserialize error message saying a Category list
 * was empty, naming memberName and printing jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeCategoryEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected Category elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
