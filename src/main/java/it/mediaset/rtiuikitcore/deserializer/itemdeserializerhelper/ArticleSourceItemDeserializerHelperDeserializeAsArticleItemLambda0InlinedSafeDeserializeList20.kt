/*
 * Captures memberName and a JsonObject and, when invoked, returns a message that the LiveUpdate
 * list under that member held wrong data.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList20(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The message ends with the whole object's JSON, so its length grows with the size of the
        // stored JsonObject.
        return ("Deserialize error: Expected LiveUpdate elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
