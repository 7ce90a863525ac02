/*
 * On invoke, returns the empty LiveUpdate list message, worded as in
 * RecipeLiveUpdateEmptyListError, with this instance's memberName and jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeLiveUpdateEmptyListError2(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected LiveUpdate elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
