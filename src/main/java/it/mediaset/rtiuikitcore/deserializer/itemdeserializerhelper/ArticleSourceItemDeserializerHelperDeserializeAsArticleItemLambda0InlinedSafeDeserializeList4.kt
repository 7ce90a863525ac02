/*
 * On invocation, returns a message that the IImage list under memberName held wrong data, followed
 * by the object's JSON.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList4(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // For memberName "images" the middle line reads "for memberName: images on object:", with
        // the JSON on the next line.
        return ("Deserialize error: Expected IImage elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
