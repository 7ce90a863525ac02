/*
 * Defers building an error message about an IImage list holding wrong data until this no-argument
 * function is invoked.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList2(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // No text is built at construction; each invoke call concatenates the fixed parts with the
        // stored memberName and object anew.
        return ("Deserialize error: Expected IImage elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
