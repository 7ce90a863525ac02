/*
 * Keeps memberName and a JsonObject so that invoking it returns a message about an IItem list
 * holding wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList24(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // Concatenation happens per call, so the cost of turning the object into text falls on
        // whoever invokes this function.
        return ("Deserialize error: Expected IItem elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
