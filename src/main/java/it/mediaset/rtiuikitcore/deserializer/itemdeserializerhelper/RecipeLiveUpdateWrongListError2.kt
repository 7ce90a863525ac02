/*
 * Returns on invoke the wrong-data LiveUpdate list message, worded as in
 * RecipeLiveUpdateWrongListError, with this instance's memberName and jsonObject filled in.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeLiveUpdateWrongListError2(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected LiveUpdate elements for list but found wrong data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
