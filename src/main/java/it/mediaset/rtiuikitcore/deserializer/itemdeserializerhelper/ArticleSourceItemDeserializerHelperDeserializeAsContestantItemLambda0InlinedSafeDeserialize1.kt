package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.android.gms.internal.atv_ads_framework.InteropHelpers
import com.google.gson.JsonObject

// Inlined function 'safeDeserialize' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsContestantItemLambda0InlinedSafeDeserialize1(val created: Any?,
    val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    /**
     * Builds the message only when invoked, so the cost of stringifying the whole object is paid
     * just when the error is actually reported.
     */
    override fun invoke(): String {
        val builder = StringBuilder("Deserialize error: Expected Link but found ")
        // The InteropHelpers.appendValueClass call sits between the prefix and memberName, so it must come before the
        // appends; reordering it would scramble the message text.
        InteropHelpers.appendValueClass(created, "\nfor memberName: ", builder)
        return builder.append(memberName).append(" on object:\n").append(jsonObject).toString()
    }
}
