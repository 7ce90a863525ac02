/*
 * Holds memberName and a JsonObject to return, when called, text reporting wrong data in a
 * VisualLink list.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList6(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // For memberName "links" the text reads "...found wrong data", then "for memberName: links
        // on object:", then the JSON.
        return ("Deserialize error: Expected VisualLink elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
