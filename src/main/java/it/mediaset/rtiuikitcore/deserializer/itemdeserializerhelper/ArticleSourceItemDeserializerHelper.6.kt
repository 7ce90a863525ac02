package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog

/**
 * Builds a QuoteItem from a Gson JsonObject field by field, so that one malformed field yields
 * null for that field rather than failing the whole item.
 */
internal class ArticleSourceItemDeserializerHelper {

    /**
     * Never throws for a bad nested field: each object or list field is wrapped in runCatching,
     * any failure is logged via filteredLog and the field becomes null.
     */
    fun deserializeAsQuoteItem(json: JsonObject, context: JsonDeserializationContext): QuoteItem {

        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // A cardImages array keeps only elements that deserialize to IImage; a single non-array
        // value is treated as a one-element list. An empty result becomes null, never an empty
        // list, so callers only need a null check.
        val cardImages = runCatching {
            // The inner runCatching turns a failing lookup into a missing field. A missing key
            // skips deserialization entirely, without logging.
            runCatching { json.get("cardImages") }.getOrNull()?.let {
                if (it is JsonArray) {
                    it.mapNotNull { element -> context.deserialize<Any?>(element, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage)
                }.takeIf { imageList -> imageList.isNotEmpty() } ?: run {
                    // Only the log message depends on this check. An empty array or JSON null logs
                    // "empty or null"; a non-empty value with no IImage logs "contains no valid
                    // item". Both cases return null.
                    if ((it is JsonArray && it.size() == 0) || it is JsonNull) {
                        json.filteredLog("Deserializer") { "cardImages is empty or null in $json" }
                        null
                    } else {
                        json.filteredLog("Deserializer") { "cardImages contains no valid item in $json" }
                        null
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardImages in $json" }
        }.getOrNull()
        // Same handling as cardImages: an array is filtered to IImage elements, a single value is
        // wrapped in a list, and an empty result becomes null.
        val images = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let {
                if (it is JsonArray) {
                    it.mapNotNull { element -> context.deserialize<Any?>(element, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage)
                }.takeIf { imageList -> imageList.isNotEmpty() } ?: run {
                    if ((it is JsonArray && it.size() == 0) || it is JsonNull) {
                        json.filteredLog("Deserializer") { "images is empty or null in $json" }
                        null
                    } else {
                        json.filteredLog("Deserializer") { "images contains no valid item in $json" }
                        null
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize images in $json" }
        }.getOrNull()
        // A single object field. A result that deserializes but is not a Link is logged with its
        // runtime class and dropped to null. Exceptions from the deserializer are caught by the
        // outer runCatching.
        val cardLink: Link? = runCatching {
            runCatching { json.get("cardLink") }.getOrNull()?.let {
                context.deserialize<Any?>(it, Link::class.java)
            }?.let { value ->
                value as? Link ?: run {
                    json.filteredLog("Deserializer") { "cardLink has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardLink in $json" }
        }.getOrNull()
        // Same list handling as the image fields, for VisualLink. For example, [ctaA, bad, ctaB]
        // becomes [ctaA, ctaB] if bad does not deserialize to a VisualLink.
        val cardCtas = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let {
                if (it is JsonArray) {
                    it.mapNotNull { element -> context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink)
                }.takeIf { linkList -> linkList.isNotEmpty() } ?: run {
                    if ((it is JsonArray && it.size() == 0) || it is JsonNull) {
                        json.filteredLog("Deserializer") { "cardCtas is empty or null in $json" }
                        null
                    } else {
                        json.filteredLog("Deserializer") { "cardCtas contains no valid item in $json" }
                        null
                    }
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardCtas in $json" }
        }.getOrNull()
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        // Same single-object pattern as cardLink. Each of these typed fields is independent, so a
        // failure here does not affect analyticsContext, additionalLabel or quoteAuthor.
        val cardAttributes: CardAttributes? = runCatching {
            runCatching { json.get("cardAttributes") }.getOrNull()?.let {
                context.deserialize<Any?>(it, CardAttributes::class.java)
            }?.let { value ->
                value as? CardAttributes ?: run {
                    json.filteredLog("Deserializer") { "cardAttributes has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardAttributes in $json" }
        }.getOrNull()
        val analyticsContext: ItemAnalyticsContext? = runCatching {
            runCatching { json.get("analyticsContext") }.getOrNull()?.let {
                context.deserialize<Any?>(it, ItemAnalyticsContext::class.java)
            }?.let { value ->
                value as? ItemAnalyticsContext ?: run {
                    json.filteredLog("Deserializer") { "analyticsContext has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize analyticsContext in $json" }
        }.getOrNull()
        val additionalLabel: Label? = runCatching {
            runCatching { json.get("additionalLabel") }.getOrNull()?.let {
                context.deserialize<Any?>(it, Label::class.java)
            }?.let { value ->
                value as? Label ?: run {
                    json.filteredLog("Deserializer") { "additionalLabel has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize additionalLabel in $json" }
        }.getOrNull()
        val quoteAuthor: Author? = runCatching {
            runCatching { json.get("quoteAuthor") }.getOrNull()?.let {
                context.deserialize<Any?>(it, Author::class.java)
            }?.let { value ->
                value as? Author ?: run {
                    json.filteredLog("Deserializer") { "quoteAuthor has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize quoteAuthor in $json" }
        }.getOrNull()
        val quoteDate = json.getStringOr("quoteDate")
        val quoteLocation = json.getStringOr("quoteLocation")
        // The arguments are positional and must keep the QuoteItem constructor order. Swapping
        // cardImages and images, or two of the String fields, would still compile but would assign
        // the values to the wrong properties.
        return QuoteItem(id, serviceId, cardTime, cardEyelet, cardTitle, cardText, cardImages, images, cardLink, cardCtas, title, url, cardAttributes, analyticsContext, additionalLabel, quoteAuthor, quoteDate, quoteLocation)
    }
}
