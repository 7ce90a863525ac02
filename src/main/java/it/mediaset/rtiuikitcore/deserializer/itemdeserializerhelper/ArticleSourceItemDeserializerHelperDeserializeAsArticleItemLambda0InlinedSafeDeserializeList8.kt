/*
 * Returns, when invoked, a message that the VisualLink list under memberName contained wrong data,
 * with the full object appended.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList8(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The JsonObject is turned into its JSON text by concatenation, so nested members appear
        // in the message as well.
        return ("Deserialize error: Expected VisualLink elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
