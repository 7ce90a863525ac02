/*
 * Supplies, only on invocation, an error message reporting an empty LiveUpdate list under
 * memberName in the given object.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList9(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // For memberName "live" the second line reads "for memberName: live on object:", with the
        // object's JSON after it.
        return ("Deserialize error: Expected LiveUpdate elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
