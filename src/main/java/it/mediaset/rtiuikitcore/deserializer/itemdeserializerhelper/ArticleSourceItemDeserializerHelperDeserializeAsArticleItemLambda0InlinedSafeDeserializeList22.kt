/*
 * Acts as a message supplier: invoking it yields text reporting that a String list under
 * memberName contained wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList22(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The stored fields are read at invoke time, and the full object is written after the
        // final line break.
        return ("Deserialize error: Expected String elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
