/*
 * Produces the empty-data LiveUpdate list error text lazily; nothing is formatted until invoke
 * runs, then memberName and jsonObject are interpolated.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class RecipeLiveUpdateEmptyListError(
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        return "Deserialize error: Expected LiveUpdate elements for list but found empty data" +
                "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
