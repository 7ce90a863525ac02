/*
 * Lazily yields an error message that the IItem list under memberName was empty, quoting the
 * surrounding JsonObject in full.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList23(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // For memberName "items" the second line reads "for memberName: items on object:", and the
        // object's JSON follows it.
        return ("Deserialize error: Expected IItem elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
