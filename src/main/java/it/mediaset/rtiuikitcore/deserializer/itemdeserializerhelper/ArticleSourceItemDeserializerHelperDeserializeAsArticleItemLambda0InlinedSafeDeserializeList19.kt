/*
 * Produces, only when invoked, an error message reporting that the LiveUpdate list under
 * memberName was empty in the given object.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList19(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // For memberName "updates" the middle line becomes "for memberName: updates on object:",
        // followed by the object's JSON text.
        return ("Deserialize error: Expected LiveUpdate elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
