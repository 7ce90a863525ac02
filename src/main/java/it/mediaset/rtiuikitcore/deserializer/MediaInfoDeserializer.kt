/*
 * Turns a JSON object into one of two MediaInfo subtypes, choosing the subtype from its
 * "__typename" field. Each field is read through getter extensions on the JSON object. The nested
 * "images" list is handed back to the Gson context, so whatever adapter is registered for IImage
 * decodes each entry.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.LiveInfo
import it.mediaset.rtiuikitcore.model.graphql.other.MediaInfo
import it.mediaset.rtiuikitcore.model.graphql.other.VodInfo

import java.lang.reflect.Type

class MediaInfoDeserializer : JsonDeserializer<MediaInfo> {
    /**
     * The nullable return lets an unrecognised type name produce a null field in the parent object
     * instead of failing the whole parse.
     */
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MediaInfo? {
        // Gson's asJsonObject throws IllegalStateException when the element is not an object, so
        // arrays or primitives never reach the dispatch below.
        val jsonObject = json.asJsonObject!!
        // Matching is exact and case-sensitive: "VodInfo" builds a VodInfo, "vodinfo" or any other
        // value falls to null. VodInfo additionally reads duration, closing-credit start,
        // editorial type and images, which LiveInfo lacks.
        return when (jsonObject.getStringOr("__typename")) {
            "LiveInfo" -> LiveInfo(
                contentRight = jsonObject.getStringOr("contentRight"),
                description = jsonObject.getStringOr("description"),
                eyelet = jsonObject.getStringOr("eyelet"),
                id = jsonObject.getStringOr("id"),
                isSuitableForKids = jsonObject.getBooleanOr("isSuitableForKids"),
                rating = jsonObject.getStringOr("rating"),
                title = jsonObject.getStringOr("title")
            )
            "VodInfo" -> VodInfo(
                closingCreditsStartTime = jsonObject.getIntOr("closingCreditsStartTime"),
                contentRight = jsonObject.getStringOr("contentRight"),
                description = jsonObject.getStringOr("description"),
                duration = jsonObject.getIntOr("duration"),
                editorialType = jsonObject.getStringOr("editorialType"),
                eyelet = jsonObject.getStringOr("eyelet"),
                id = jsonObject.getStringOr("id"),
                images = jsonObject.safeDeserializeList<IImage>("images", context),
                isSuitableForKids = jsonObject.getBooleanOr("isSuitableForKids"),
                rating = jsonObject.getStringOr("rating"),
                title = jsonObject.getStringOr("title")
            )
            else -> null
        }
    }
}
