package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject

import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CharacterItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.safeCharacterStatusOf

/**
 * Helper component used to parse JSON data into
 * [IItem][it.mediaset.rtiuikitcore.model.graphql.IItem] objects.
 *
 * It provides dedicated methods to deserialize  item types
 *
 * The class also handles fallback strategies:
 * - If field parsing fails, it logs an error and substitutes default or fallback values
 *
 */

internal class ItemDeserializerHelper {

    /**
     * Deserializes a [JsonObject] and interprets it as a [CharacterItem].
     *
     * This function attempts to extract each field defined in the [CharacterItem] interface and its base types.
     * If a field is missing or has an unexpected type, it logs specific warnings and falls back to safe default values.
     *
     * @param json The JSON object to deserialize.
     * @param context The deserialization context from Gson.
     * @return A fully constructed [CharacterItem] instance populated with parsed data.
     */
    fun deserializeAsCharacterItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): CharacterItem {

        // MARK: - GENERIC ITEM LEVEL

        val id = json.getStringOr("id")

        // getStringOr is called with only a key here, so every plain string field relies on its
        // default fallback when the key is absent or not a string.
        val serviceId = json.getStringOr("serviceId")

        val cardTitle = json.getStringOr("cardTitle")

        // cardImages
        // can be [IImage] or null if:
        // - the field do not exist
        // - is null
        // - holds no valid image
        val cardImages: List<IImage>? = json.safeDeserializeList<IImage>("cardImages", context)

        //cardLink
        //Can be null if a key named cardLink does not exist,
        //is null, or if the cast fails.
        val link: Link? = json.safeDeserialize<Link>("cardLink", context)

        //analyticsContext
        //Can be null if the field is missing or is null,
        //or if the cast fails.
        val analyticsContext: ItemAnalyticsContext? =
            json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)

        // MARK: - CHARACTER LEVEL item

        val images: List<IImage>? = json.safeDeserializeList<IImage>("images", context)

        // The raw "status" string is mapped through safeCharacterStatusOf and passed on as
        // isAlive, so the model never receives the unparsed text.
        val status = safeCharacterStatusOf(json.getStringOr("status"))

        val eyelet = json.getStringOr("eyelet")

        val name = json.getStringOr("name")

        val url = json.getStringOr("url")

        val biography = json.safeDeserializeList<IItemParagraph>("biography", context)

        // key/value pairs; any parsing failure leaves the whole map null without logging
        val additionalDetails: Map<String, String>? = runCatching {
            // A present but non-array value makes asJsonArray throw, which also yields a null map;
            // an empty array yields an empty map.
            json.get("additionalDetails")?.let { element ->
                element.asJsonArray.mapNotNull { detail ->
                    val key = context.deserialize<String>(detail.asJsonObject.get("key"), String::class.java) as String
                    // The `as String` cast throws when "key" or "value" is missing or JSON null,
                    // so one incomplete entry fails the whole list and runCatching turns it into a
                    // null map, not a skipped entry.
                    val value = context.deserialize<String>(detail.asJsonObject.get("value"), String::class.java) as String
                    // Duplicate keys keep the last value, since toMap overwrites earlier pairs
                    // with the same key.
                    key to value
                }.toMap()
            }
        }.getOrNull()

        // List and object fields stay nullable and are passed as parsed, so a consumer must tell a
        // null list from an empty one.
        return CharacterItem(
            id = id,
            serviceId = serviceId,
            cardTitle = cardTitle,
            cardImages = cardImages,
            images = images,
            cardLink = link,
            analyticsContext = analyticsContext,
            url = url,
            eyelet = eyelet,
            name = name,
            biography = biography,
            additionalDetails = additionalDetails,
            isAlive = status
        )
    }

}
