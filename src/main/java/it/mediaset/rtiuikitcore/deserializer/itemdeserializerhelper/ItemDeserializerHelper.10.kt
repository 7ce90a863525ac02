package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog

class ItemDeserializerHelper {

    /**
     * Builds a PlaceholderItem field by field. Missing or malformed fields turn into null or the
     * getStringOr fallback, never an exception, so one bad field cannot drop the whole item.
     */
    fun deserializeAsPlaceHolderItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): PlaceholderItem {
        // getStringOr supplies the fallback when the key is absent or not a string.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // A failure anywhere in this field is caught and logged, and the field becomes null while
        // the rest of the item still deserializes; the same pattern repeats for every nested field
        // below.
        val cardImages = runCatching {
            json.get("cardImages")?.let {
                (if (it.isJsonArray) {
                    // Elements that deserialize to null or to something other than IImage are
                    // dropped silently, so a partly bad array still yields the good entries.
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, IImage::class.java) as? IImage }
                } else {
                    // A single object where a list is expected is accepted and wrapped as a
                    // one-element list rather than rejected.
                    listOf(context.deserialize<Any?>(it, IImage::class.java)).mapNotNull { i -> i as? IImage }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        // An empty result is stored as null, never as an empty list. An empty
                        // array or JSON null is logged as empty; anything else that produced
                        // nothing, such as a non-image object or a primitive, is logged as
                        // non-list.
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            json.filteredLog("Deserializer") { "cardImages".emptyListLog(json) }
                        } else {
                            json.filteredLog("Deserializer") { "cardImages".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "cardImages".listFailureLog(it, json) }
            null
        }
        val images = runCatching {
            json.get("images")?.let {
                (if (it.isJsonArray) {
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, IImage::class.java) as? IImage }
                } else {
                    listOf(context.deserialize<Any?>(it, IImage::class.java)).mapNotNull { i -> i as? IImage }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            json.filteredLog("Deserializer") { "images".emptyListLog(json) }
                        } else {
                            json.filteredLog("Deserializer") { "images".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "images".listFailureLog(it, json) }
            null
        }
        val cardLink = runCatching {
            json.get("cardLink")?.let {
                // The result is requested as Any? and then checked, so a deserializer registered
                // for Link that returns another type is logged and becomes null instead of
                // throwing a ClassCastException.
                context.deserialize<Any?>(it, Link::class.java).let { r ->
                    if (r != null && r !is Link) {
                        json.filteredLog("Deserializer") { "cardLink".wrongTypeLog(r, json) }
                    }
                    r as? Link
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "cardLink".failureLog(it, json) }
            null
        }
        val cardCtas = runCatching {
            json.get("cardCtas")?.let {
                (if (it.isJsonArray) {
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, VisualLink::class.java) as? VisualLink }
                } else {
                    listOf(context.deserialize<Any?>(it, VisualLink::class.java)).mapNotNull { i -> i as? VisualLink }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            json.filteredLog("Deserializer") { "cardCtas".emptyListLog(json) }
                        } else {
                            json.filteredLog("Deserializer") { "cardCtas".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "cardCtas".listFailureLog(it, json) }
            null
        }
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        val cardAttributes = runCatching {
            json.get("cardAttributes")?.let {
                context.deserialize<Any?>(it, CardAttributes::class.java).let { r ->
                    if (r != null && r !is CardAttributes) {
                        json.filteredLog("Deserializer") { "cardAttributes".wrongTypeLog(r, json) }
                    }
                    r as? CardAttributes
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "cardAttributes".failureLog(it, json) }
            null
        }
        val analyticsContext = runCatching {
            json.get("analyticsContext")?.let {
                context.deserialize<Any?>(it, ItemAnalyticsContext::class.java).let { r ->
                    if (r != null && r !is ItemAnalyticsContext) {
                        json.filteredLog("Deserializer") { "analyticsContext".wrongTypeLog(r, json) }
                    }
                    r as? ItemAnalyticsContext
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "analyticsContext".failureLog(it, json) }
            null
        }
        val additionalLabel = runCatching {
            json.get("additionalLabel")?.let {
                context.deserialize<Any?>(it, Label::class.java).let { r ->
                    if (r != null && r !is Label) {
                        json.filteredLog("Deserializer") { "additionalLabel".wrongTypeLog(r, json) }
                    }
                    r as? Label
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "additionalLabel".failureLog(it, json) }
            null
        }
        val cardTime = json.getStringOr("cardTime")
        val resolverType = json.getStringOr("resolverType")
        // Same list rule as above: a single KeyValue object becomes a one-element list, and an
        // empty result becomes null.
        val resolverParams = runCatching {
            json.get("resolverParams")?.let {
                (if (it.isJsonArray) {
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, KeyValue::class.java) as? KeyValue }
                } else {
                    listOf(context.deserialize<Any?>(it, KeyValue::class.java)).mapNotNull { i -> i as? KeyValue }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            json.filteredLog("Deserializer") { "resolverParams".emptyListLog(json) }
                        } else {
                            json.filteredLog("Deserializer") { "resolverParams".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            json.filteredLog("Deserializer", it) { "resolverParams".listFailureLog(it, json) }
            null
        }

        // cardTitle, cardText, cardImages and images are renamed here to visualTitle, visualText,
        // visualImages and contentImages, so the JSON keys and the model names differ.
        return PlaceholderItem(
            id = id,
            serviceId = serviceId,
            visualTitle = cardTitle,
            visualText = cardText,
            visualImages = cardImages,
            contentImages = images,
            cardLink = cardLink,
            cardCtas = cardCtas,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            additionalLabel = additionalLabel,
            cardTime = cardTime,
            resolverType = resolverType,
            resolverParams = resolverParams
        )
    }

}
