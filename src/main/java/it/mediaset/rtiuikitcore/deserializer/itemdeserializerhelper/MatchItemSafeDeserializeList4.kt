/*
 * Builds the error text for an IImage list member whose data had the wrong shape, naming the
 * member and the enclosing object's JSON.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class MatchItemSafeDeserializeList4(
    private val memberName: String,
    private val jsonObject: JsonObject,
) : () -> String {
    override fun invoke() : String {
        return "Deserialize error: Expected IImage elements for list but found wrong data" +
        "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
