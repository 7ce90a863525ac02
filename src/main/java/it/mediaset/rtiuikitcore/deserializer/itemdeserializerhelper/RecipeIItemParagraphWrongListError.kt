/*
 * Returns on invoke a deserialize error message for an IItemParagraph list containing wrong data;
 * memberName and jsonObject are interpolated at call time, not at construction.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeIItemParagraphWrongListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected IItemParagraph elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
