/*
 * Builds the error text for a VisualLink list member that held no data, naming the member and the
 * enclosing object's JSON text.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

class PickerItemSafeDeserializeList1 (
    private val memberName: String,
    private val jsonObject: JsonObject,
) : () -> String {

    override fun invoke() : String {
        return "Deserialize error: Expected VisualLink elements for list but found empty data" +
        "\nfor memberName: $memberName on object:\n$jsonObject"
    }
}
