/*
 * Holds memberName and the JsonObject so that a LiveUpdate list error message saying "wrong data"
 * can be produced on demand.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList18(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The JsonObject enters the message through string concatenation, so its toString output,
        // the object's JSON form, is what appears.
        return ("Deserialize error: Expected LiveUpdate elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
