/*
 * Returns a deferred error message, built on invoke, that the LabelReference list under memberName
 * was empty in the stored object.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList27(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // Nothing is cached: each call rebuilds the same three-part text from the fixed wording,
        // memberName, and the object's JSON.
        return ("Deserialize error: Expected LabelReference elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
