/*
 * Builds, only when invoked, an error message reporting that the IImage list under memberName was
 * found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList3(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The object is stored by reference and rendered at invoke time, so the JSON shown is its
        // state at that moment.
        return ("Deserialize error: Expected IImage elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
