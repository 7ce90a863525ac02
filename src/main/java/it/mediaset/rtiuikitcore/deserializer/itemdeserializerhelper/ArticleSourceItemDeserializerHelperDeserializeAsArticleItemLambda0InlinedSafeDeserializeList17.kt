/*
 * Wraps memberName and the source JsonObject in a no-argument function that yields an error text
 * about a LiveUpdate list found empty.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList17(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The two embedded line breaks put the member name and then the full object text on
        // separate lines after the headline.
        return ("Deserialize error: Expected LiveUpdate elements for list but found empty data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
