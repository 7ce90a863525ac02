/*
 * Builds, lazily through invoke, the deserialize error text for an IItemParagraph list found
 * empty, quoting memberName and printing jsonObject after a line break.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeIItemParagraphEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected IItemParagraph elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
