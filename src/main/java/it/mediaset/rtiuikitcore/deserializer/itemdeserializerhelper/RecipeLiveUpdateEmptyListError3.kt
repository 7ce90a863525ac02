/*
 * Gives, as a () -> String, the empty LiveUpdate list error, with wording that matches
 * RecipeLiveUpdateEmptyListError and RecipeLiveUpdateEmptyListError2.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeLiveUpdateEmptyListError3(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected LiveUpdate elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
