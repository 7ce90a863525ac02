/*
 * Turns the JSON object of a section into a section model. It reads __typename to pick the model,
 * then fills each field with the getStringOr, safeDeserialize and safeDeserializeList helpers,
 * which get the Gson context to build nested types.
 */
package it.mediaset.rtiuikitcore.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.section.PlaceholderSection
import it.mediaset.rtiuikitcore.model.graphql.section.Section
import it.mediaset.rtiuikitcore.model.graphql.section.SectionAttributes
import java.lang.reflect.Type

/**
 * Gson deserializer that picks the section model from the GraphQL "__typename" field: a
 * PlaceholderSection, or else a Section with its collections.
 */
class SectionDeserializer : JsonDeserializer<SectionInterface> {
    /**
     * Gson calls this for every SectionInterface value; typeOfT is not used, because the concrete
     * type comes from the JSON itself.
     */
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): SectionInterface {
        // asJsonObject throws when the element is not a JSON object, so a section given as an
        // array, primitive or JSON null fails the whole parse instead of producing null.
        val jsonObject = json.asJsonObject
        // Only the exact string "PlaceholderSection" picks the placeholder, and any other value
        // goes to the else branch and builds a plain Section. The placeholder reads resolverType
        // and resolverParams but no collections, while Section reads the "collections" array into
        // initCollections and has no resolver fields.
        return when (jsonObject.getStringOr("__typename")) {
            "PlaceholderSection" -> PlaceholderSection(
                id = jsonObject.getStringOr("id"),
                title = jsonObject.getStringOr("title"),
                attributes = jsonObject.safeDeserialize<SectionAttributes>("attributes", context),
                link = jsonObject.safeDeserialize<Link>("link", context),
                resolverType = jsonObject.getStringOr("resolverType"),
                resolverParams = jsonObject.safeDeserializeList<KeyValue>("resolverParams", context),
                ctas = jsonObject.safeDeserializeList<VisualLink>("ctas", context),
                images = jsonObject.safeDeserializeList<IImage>("images", context)
            )
            else -> Section(
                id = jsonObject.getStringOr("id"),
                title = jsonObject.getStringOr("title"),
                initCollections = jsonObject.safeDeserializeList<ICollection>("collections", context),
                attributes = jsonObject.safeDeserialize<SectionAttributes>("attributes", context),
                link = jsonObject.safeDeserialize<Link>("link", context),
                ctas = jsonObject.safeDeserializeList<VisualLink>("ctas", context),
                images = jsonObject.safeDeserializeList<IImage>("images", context)
            )
        }
    }
}
