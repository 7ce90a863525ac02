package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog

class ItemDeserializerHelper {

    // Every optional field is read leniently: failures, empty lists and values of an
    // unexpected type are logged and end up as null instead of aborting the item.
    fun deserializeAsHtmlItem(json: JsonObject, context: JsonDeserializationContext): HtmlItem {
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // A missing key gives null without logging, since get returns null and let is skipped; any
        // exception thrown by the context is caught here and logged, and the field becomes null.
        val cardImages: List<IImage>? = runCatching {
            json.get("cardImages")?.let {
                if (it is JsonArray) {
                    // Elements that deserialize to null or to a type other than IImage are dropped
                    // one by one, so one bad image does not discard the rest of the array.
                    val l = it.mapNotNull { el -> context.deserialize<Any?>(el, IImage::class.java) as? IImage }
                    if (l.isNotEmpty()) l else null
                } else {
                    // A single object instead of an array is still accepted and wrapped as a
                    // one-element list; an empty result becomes null, never an empty list.
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage).ifEmpty { null }
                }.also { l ->
                    if (l == null) {
                        // A present but empty array, or a JSON null, is logged as "null or empty";
                        // any other element that yields nothing is logged as holding no valid
                        // IImage, so the two cases stay distinguishable in logs.
                        if (if (it is JsonArray) it.isEmpty else it is JsonNull) {
                            json.filteredLog("Deserializer") { "Field \"cardImages\" is null or empty: $json" }
                        } else {
                            json.filteredLog("Deserializer") { "Field \"cardImages\" contains no valid IImage: $json" }
                        }
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardImages\" from $json: ${it.message}" }
        }.getOrNull()

        // Same lenient rules as cardImages: a missing key, an empty array or a failure all leave
        // images null, each with its own log line except the missing key.
        val images: List<IImage>? = runCatching {
            json.get("images")?.let {
                if (it is JsonArray) {
                    val l = it.mapNotNull { el -> context.deserialize<Any?>(el, IImage::class.java) as? IImage }
                    if (l.isNotEmpty()) l else null
                } else {
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage).ifEmpty { null }
                }.also { l ->
                    if (l == null) {
                        if (if (it is JsonArray) it.isEmpty else it is JsonNull) {
                            json.filteredLog("Deserializer") { "Field \"images\" is null or empty: $json" }
                        } else {
                            json.filteredLog("Deserializer") { "Field \"images\" contains no valid IImage: $json" }
                        }
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"images\" from $json: ${it.message}" }
        }.getOrNull()

        val cardLink: Link? = runCatching {
            json.get("cardLink")?.let {
                // The context may hand back an object of another type; it is logged and then
                // turned into null by the safe cast, so HtmlItem never receives a wrongly typed
                // link.
                context.deserialize<Any?>(it, Link::class.java).let { l ->
                    if (l != null && l !is Link) {
                        json.filteredLog("Deserializer") { "Field \"cardLink\" is not a Link (${l.javaClass.name}): $json" }
                    }
                    l as? Link
                }
            }
        }.onFailure{
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardLink\" from $json: ${it.message}" }
        }.getOrNull()

        val cardCtas: List<VisualLink>? = runCatching {
            json.get("cardCtas")?.let {
                // This inner let only rebinds the same element; the logic matches cardImages, with
                // VisualLink as the target type.
                it.let {
                    if (it is JsonArray) {
                        val l = it.mapNotNull { el -> context.deserialize<Any?>(el, VisualLink::class.java) as? VisualLink }
                        if (l.isNotEmpty()) l else null
                    } else {
                        // As with the images, a lone object is treated as a one-element list, and
                        // an empty result is stored as null.
                        listOfNotNull(context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink).ifEmpty { null }
                    }.also { l ->
                        if (l == null) {
                            if (if (it is JsonArray) it.isEmpty else it is JsonNull) {
                                json.filteredLog("Deserializer") { "Field \"cardCtas\" is null or empty: $json" }
                            } else {
                                json.filteredLog("Deserializer") { "Field \"cardCtas\" contains no valid VisualLink: $json" }
                            }
                        }
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardCtas\" from $json: ${it.message}" }
        }.getOrNull()

        val title = json.getStringOr("title")
        val baseUrl = json.getStringOr("baseUrl")
        val url = json.getStringOr("url")

        // Single-object fields follow one rule: a missing key gives null silently, a wrong result
        // type is logged and dropped, and an exception is logged and dropped.
        val cardAttributes: CardAttributes? = runCatching {
            json.get("cardAttributes")?.let {
                context.deserialize<Any?>(it, CardAttributes::class.java).let { l ->
                    if (l != null && l !is CardAttributes) {
                        json.filteredLog("Deserializer") { "Field \"cardAttributes\" is not a CardAttributes (${l.javaClass.name}): $json" }
                    }
                    l as? CardAttributes
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardAttributes\" from $json: ${it.message}" }
        }.getOrNull()

        val analyticsContext: ItemAnalyticsContext? = runCatching {
            json.get("analyticsContext")?.let {
                context.deserialize<Any?>(it, ItemAnalyticsContext::class.java).let { l ->
                    if (l != null && l !is ItemAnalyticsContext) {
                        json.filteredLog("Deserializer") { "Field \"analyticsContext\" is not an ItemAnalyticsContext (${l.javaClass.name}): $json" }
                    }
                    l as? ItemAnalyticsContext
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"analyticsContext\" from $json: ${it.message}" }
        }.getOrNull()

        val additionalLabel: Label? = runCatching {
            json.get("additionalLabel")?.let {
                context.deserialize<Any?>(it, Label::class.java).let { l ->
                    if (l != null && l !is Label) {
                        json.filteredLog("Deserializer") { "Field \"additionalLabel\" is not a Label (${l.javaClass.name}): $json" }
                    }
                    l as? Label
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Error deserializing \"additionalLabel\" from $json: ${it.message}" }
        }.getOrNull()

        val html = json.getStringOr("html")

        // Arguments are positional, so their order must match the HtmlItem constructor; note that
        // baseUrl comes before cardTitle here even though it is read later.
        return HtmlItem (
            id,
            serviceId,
            cardTime,
            cardEyelet,
            baseUrl,
            cardTitle,
            cardText,
            cardImages,
            images,
            cardLink,
            cardCtas,
            title,
            url,
            cardAttributes,
            analyticsContext,
            additionalLabel,
            html
        )
    }
}
