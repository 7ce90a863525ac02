/*
 * Builds the error text for a member that should hold CardAttributes. The text is built only when
 * invoke runs, and it names the found value, the member and the whole JSON object.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import com.google.gson.JsonObject

class PlaceHolderItemSafeDeserialize2(
    private val item: Any?,
    private val memberName: String,
    private val jsonObject: JsonObject,
) : () -> String {
    override fun invoke() : String {
        val builder = StringBuilder("Deserialize error: Expected CardAttributes but found ")
        // shared helper appends the found value followed by the given label
        InteropHelpers.appendValueClass(item, "\nfor memberName: ", builder)
        // The builder now ends with the label, so the member name follows it directly; Gson writes
        // the object out as JSON text, e.g. "for memberName: card on object:\n{...}".
        return builder.append(memberName).append(" on object:\n").append(jsonObject).toString()
    }
}
