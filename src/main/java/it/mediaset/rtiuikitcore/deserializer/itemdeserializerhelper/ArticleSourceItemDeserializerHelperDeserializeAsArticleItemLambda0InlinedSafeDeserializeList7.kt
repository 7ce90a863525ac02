/*
 * Yields a lazily built error message stating that the VisualLink list under memberName was found
 * empty in the object.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList7(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // Each invoke call concatenates the headline, the member name line, and the object's JSON
        // text into a fresh string.
        return ("Deserialize error: Expected VisualLink elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
