/*
 * Supplies text on demand reporting that the LabelReference list under memberName held wrong data,
 * with the whole object appended.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList26(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The JsonObject's toString result, its JSON text, fills the last line, after the member
        // name line and its break.
        return ("Deserialize error: Expected LabelReference elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
