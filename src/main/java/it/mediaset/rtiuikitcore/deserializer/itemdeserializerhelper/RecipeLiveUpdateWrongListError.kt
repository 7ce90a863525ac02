/*
 * Builds, when invoked, the deserialize error text for a LiveUpdate list holding wrong data,
 * naming memberName and printing jsonObject on its own line.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeLiveUpdateWrongListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected LiveUpdate elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
