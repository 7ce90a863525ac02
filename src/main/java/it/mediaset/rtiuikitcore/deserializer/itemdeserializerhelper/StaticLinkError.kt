/*
 * On invoke, builds an error saying a Link was expected, passing item through InteropHelpers, then
 * adding memberName and jsonObject.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import com.google.gson.JsonObject

class StaticLinkError(
    private val item: Any?,
    private val memberName: String,
    private val jsonObject: JsonObject
) : () -> String {
    override fun invoke(): String {
        val builder = StringBuilder("Deserialize error: Expected Link but found ")
        // The builder is handed in so whatever the helper writes lands before memberName and
        // jsonObject.
        InteropHelpers.appendValueClass(item, "\nfor memberName: ", builder)
        return builder.append(memberName).append(" on object:\n").append(jsonObject).toString()
    }
}
