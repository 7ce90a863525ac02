package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.AuthorItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog

class ItemDeserializerHelper {

    /**
     * Builds an [AuthorItem] from [json], reading each field leniently: a field that
     * cannot be parsed or has an unexpected type is logged and left null.
     */
    fun deserializeAsAuthorItem(json: JsonObject, context: JsonDeserializationContext): AuthorItem {
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // Any failure while reading or deserializing this field is caught by the outer
        // runCatching, logged, and turns the field into null, so one bad field never fails the
        // whole AuthorItem.
        val cardImages = runCatching {
            // A JSON array is deserialized element by element and elements that do not come back
            // as IImage are dropped; any other element, including an object, is treated as a
            // single image, so a lone object yields a one-item list.
            runCatching { json.get("cardImages") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, IImage::class.java) as? IImage }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, IImage::class.java) as? IImage)
                }.takeIf { it.isNotEmpty() }
                // An empty result is stored as null, never as an empty list. For example [] and
                // [{"x":1}] (where nothing deserializes to IImage) both give null, and only the
                // logging tells them apart.
                if (list == null) {
                    // JsonNull and an empty array are the expected empty cases and are logged as
                    // info; anything else that produced no items is logged as an unexpected type.
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        json.filteredLog("Deserializer") { "Deserialization Info: cardImages is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            null
        }

        // This follows the same rules as cardImages: array or single element, non-IImage results
        // dropped, empty becomes null.
        val images = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, IImage::class.java) as? IImage }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, IImage::class.java) as? IImage)
                }.takeIf { it.isNotEmpty() }
                if (list == null) {
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        json.filteredLog("Deserializer") { "Deserialization Info: images is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            null
        }

        // context.deserialize returns Any here, so the result is checked before the cast. A null
        // result is accepted as a legitimate absent value, while any other type is logged and
        // replaced with null.
        val link = runCatching {
            runCatching { json.get("cardLink") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, Link::class.java)
                val isTypeCorrect = jsonControl is Link || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        // This returns from the outer runCatching, so a wrong type yields null for
                        // the field without going through the exception path.
                        return@runCatching null
                    }
                }
                // The cast cannot fail, because the check above leaves only Link or null.
                jsonControl as Link?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            null
        }

        // This uses the same list rules as cardImages, but elements must deserialize to
        // VisualLink.
        val cardCtas = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, VisualLink::class.java) as? VisualLink }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, VisualLink::class.java) as? VisualLink)
                }.takeIf { it.isNotEmpty() }
                if (list == null) {
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        json.filteredLog("Deserializer") { "Deserialization Info: cardCtas is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            null
        }

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        // This uses the same type-checked single-object pattern as cardLink, applied to
        // PreviewContext.
        val previewContext = runCatching {
            return@runCatching runCatching { json.get("previewContext") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, PreviewContext::class.java)
                val isTypeCorrect = jsonControl is PreviewContext || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        return@runCatching null
                    }
                }
                jsonControl as PreviewContext?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            null
        }

        // This uses the same type-checked pattern, applied to CardAttributes.
        val cardAttributes = runCatching {
            runCatching { json.get("cardAttributes") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, CardAttributes::class.java)
                val isTypeCorrect = jsonControl is CardAttributes || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        return@runCatching null
                    }
                }
                jsonControl as CardAttributes?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            null
        }

        // This uses the same type-checked pattern, applied to ItemAnalyticsContext.
        val analyticsContext = runCatching {
            runCatching { json.get("analyticsContext") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, ItemAnalyticsContext::class.java)
                val isTypeCorrect = jsonControl is ItemAnalyticsContext || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        return@runCatching null
                    }
                }
                jsonControl as ItemAnalyticsContext?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            null
        }

        // This uses the same type-checked pattern, applied to Label.
        val additionalLabel = runCatching {
            runCatching { json.get("additionalLabel") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, Label::class.java)

                val isTypeCorrect = jsonControl is Label || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        return@runCatching null
                    }
                }
                jsonControl as Label?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            null
        }

        // This uses the same list rules as cardImages, but elements must deserialize to
        // IItemParagraph; a single paragraph object becomes a one-item list.
        val content = runCatching {
            runCatching { json.get("content") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, IItemParagraph::class.java) as? IItemParagraph }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, IItemParagraph::class.java) as? IItemParagraph)
                }.takeIf { it.isNotEmpty() }
                if (list == null) {
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        json.filteredLog("Deserializer") { "Deserialization Info: content is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            null
        }

        return AuthorItem(
            id = id,
            serviceId = serviceId,
            cardTime = cardTime,
            cardTitle = cardTitle,
            cardText = cardText,
            cardLink = link,
            cardImages = cardImages,
            images = images,
            cardCtas = cardCtas,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            additionalLabel = additionalLabel,
            previewContext = previewContext,
            cardEyelet = cardEyelet,
            content = content
        )
    }
}
