/*
 * Returns, on invocation, an error message stating that a list of String elements under memberName
 * was found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList21(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // With memberName "tags" the text reads "...found empty data", then "for memberName: tags
        // on object:", then the object's JSON.
        return ("Deserialize error: Expected String elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
