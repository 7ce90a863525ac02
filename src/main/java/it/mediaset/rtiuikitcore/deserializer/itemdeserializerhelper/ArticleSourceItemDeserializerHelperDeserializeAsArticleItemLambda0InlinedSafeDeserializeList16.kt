/*
 * Supplies a lazily built error message, as a no-argument function, saying that the list under
 * memberName held data other than IItemParagraph elements.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonObject

// Inlined function 'safeDeserializeList' call
internal class ArticleSourceItemDeserializerHelperDeserializeAsArticleItemLambda0InlinedSafeDeserializeList16(val memberName: String,
    val jsonObject: JsonObject) : Function0<String> {
    override fun invoke(): String {
        // The text is assembled only when invoke runs; for memberName "body" it reads "...found
        // wrong data", then "for memberName: body on object:", then the object's JSON on its own
        // line.
        return ("Deserialize error: Expected IItemParagraph elements for list but found wrong data\n" + "for memberName: $memberName on object:\n" + jsonObject)
    }
}
