/*
 * Wraps memberName and a JsonObject as a no-argument function producing a LabelReference
 * wrong-data list error message when called.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList28(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // With memberName "refs" the text reads "...found wrong data", then "for memberName: refs
        // on object:", then the object's JSON.
        return ("Deserialize error: Expected LabelReference elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
