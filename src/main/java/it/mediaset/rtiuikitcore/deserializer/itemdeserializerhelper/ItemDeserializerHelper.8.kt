package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.MatchItem
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.utils.filteredLog

// Deserializes a JSON object into a MatchItem, reading each field safely and logging failures.
@StabilityInferred(parameters = 0)
class ItemDeserializerHelper {
    /**
     * Never throws for a bad optional field: each object or list field is read in its own try
     * block, and a failure leaves only that field null. The string fields rely on getStringOr.
     */
    fun deserializeAsMatchItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): MatchItem {

        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTitle = json.getStringOr("title")
        val url = json.getStringOr("url")
        // The JSON keys cross over on purpose: "cardTitle" is passed to the cardTitle parameter
        // and "title" to metaTitle, so swapping these names would swap the two titles shown.
        val metaTitle  = json.getStringOr("cardTitle")
        val eyebrowTitle = json.getStringOr("cardEyelet")
        val cardText =  json.getStringOr("cardText")
        // A single image object is accepted as well as an array and is wrapped into a one-element
        // list. Elements that deserialize to something other than IImage are dropped, so [valid,
        // invalid] gives a list of one.
        val cardImages: List<IImage>? = try {
            // runCatching around json.get keeps a lookup failure from reaching the outer catch. A
            // missing key gives null from get, which skips the let block and yields null without
            // logging.
            runCatching { json.get("cardImages") }.getOrNull()?.let { element ->
                val imagesList = when {
                    element.isJsonArray -> element.asJsonArray.mapNotNull { jsonElement: JsonElement? ->
                        context.deserialize<Any>(
                            jsonElement,
                            IImage::class.java
                        ) as? IImage
                    }
                    else -> listOfNotNull(context.deserialize<Any>(element, IImage::class.java) as? IImage)
                }
                // An empty result becomes null, never an empty list. Only the log message tells an
                // empty or JSON-null input apart from input where every element was rejected.
                imagesList.takeIf{ it.isNotEmpty() } ?: run {
                    // This check reads the raw element, not the filtered list, so [bad] counts as
                    // invalid, while [] and a JSON null count as empty.
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        json.filteredLog("Deserializer") { "cardImages: Empty image array, field ignored" }
                    } else {
                        json.filteredLog("Deserializer") { "cardImages: Invalid image object" }
                    }
                    null
                }
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "cardImages: [Error] failed to deserialize: ${e.message}" }
            null
        }
        // Same handling as cardImages: a single object or an array is accepted, and an empty
        // result becomes null.
        val images: List<IImage>? = try {
            runCatching { json.get("images") }.getOrNull()?.let { element ->

                val imagesList = when {
                    element.isJsonArray -> element.asJsonArray.mapNotNull { jsonElement: JsonElement? ->
                        context.deserialize<Any>(
                            jsonElement,
                            IImage::class.java
                        ) as? IImage
                    }
                    else -> listOfNotNull(context.deserialize<Any>(element, IImage::class.java) as? IImage)
                }

                imagesList.takeIf { it.isNotEmpty() } ?: run {
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        json.filteredLog("Deserializer") { "images: Empty image array ignored" }
                    } else {
                        json.filteredLog("Deserializer") { "images: Invalid single IImage object" }
                    }
                    null
                }
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "images: [Error] failed to deserialize: ${e.message}" }
            null
        }
        // A result of an unexpected type is logged and then dropped by the safe cast. A null
        // result is not logged.
        val cardLink: Link? = try {
            runCatching { json.get("cardLink") }.getOrNull()?.let { element ->
                val link = context.deserialize<Any>(element, Link::class.java)
                if (link != null && link !is Link) {
                    json.filteredLog("Deserializer") { "cardLink: unexpected type ${link.javaClass.name}" }
                }
                link as? Link
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "cardLink: [Error] failed to deserialize: ${e.message}" }
            null
        }
        // Same list handling as images, for VisualLink entries under the "cardCtas" key.
        val cardCatS: List<VisualLink>? = try {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val linkList = when {
                    element.isJsonArray -> element.asJsonArray.mapNotNull { jsonElement: JsonElement? ->
                        context.deserialize<Any>(
                            jsonElement,
                            VisualLink::class.java
                        ) as? VisualLink
                    }
                    else -> listOfNotNull(context.deserialize<Any>(element, VisualLink::class.java) as? VisualLink)
                }
                linkList.takeIf { it.isNotEmpty() } ?: run {
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        json.filteredLog("Deserializer") { "cardCtas: Empty VisualLink array ignored" }
                    } else {
                        json.filteredLog("Deserializer") { "cardCtas: Invalid single VisualLink object" }
                    }
                    null
                }
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "cardCtas: [Error] failed to deserialize: ${e.message}" }
            null
        }
        // Same single-object handling as cardLink: a wrong type gives null and a log line.
        val cardAttributes: CardAttributes? = try {
            runCatching { json.get("cardAttributes") }.getOrNull()?.let { element ->
                val attr = context.deserialize<Any>(element, CardAttributes::class.java)
                if (attr != null && attr !is CardAttributes) {
                    json.filteredLog("Deserializer") { "cardAttributes: unexpected type ${attr.javaClass.name}" }
                }
                attr as? CardAttributes
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "cardAttributes: [Error] failed to deserialize: ${e.message}" }
            null
        }
        val analyticsContext: ItemAnalyticsContext? = try {
            runCatching { json.get("analyticsContext") }.getOrNull()?.let { element ->
                val analytics = context.deserialize<Any>(element, ItemAnalyticsContext::class.java)
                if (analytics != null && analytics !is ItemAnalyticsContext) {
                    json.filteredLog("Deserializer") { "analyticsContext: unexpected type ${analytics.javaClass.name}" }
                }
                analytics as? ItemAnalyticsContext
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "analyticsContext: [Error] failed to deserialize: ${e.message}" }
            null
        }
        val additionalLabel: Label? = try {
            runCatching { json.get("additionalLabel") }.getOrNull()?.let { element ->
                val label = context.deserialize<Any>(element, Label::class.java)
                if (label != null && label !is Label) {
                    json.filteredLog("Deserializer") { "additionalLabel: unexpected type ${label.javaClass.name}" }
                }
                label as? Label
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "additionalLabel: [Error] failed to deserialize: ${e.message}" }
            null
        }
        val cardTime = json.getStringOr("cardTime")
        // Teams follow the same single-object-or-array rule. Unlike the other lists, a null here
        // becomes emptyList() in the result, so teams is never null.
        val teamItem: List<TeamItem>? = try {
            runCatching { json.get("teams") }.getOrNull()?.let { element ->
                val teams = when {
                    element.isJsonArray -> element.asJsonArray.mapNotNull { context.deserialize<Any>(it, TeamItem::class.java) as? TeamItem }
                    else -> listOfNotNull(context.deserialize<Any>(element, TeamItem::class.java) as? TeamItem)
                }
                // Both branches return null; they differ only in the log message.
                teams.takeIf { it.isNotEmpty() } ?: run {
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        json.filteredLog("Deserializer") { "teams: Empty teams array ignored" }
                        null
                    } else {
                        json.filteredLog("Deserializer") { "teams: Invalid teams format" }
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            json.filteredLog("Deserializer", e) { "teams: [Error] failed to deserialize: ${e.message}" }
            null
        }
        // ---------------------- Final Result ----------------------
        return MatchItem(
            id = id,
            serviceId = serviceId,
            cardTitle = metaTitle,
            cardText = cardText,
            images = images,
            cardCtas = cardCatS,
            cardImages = cardImages,
            cardLink = cardLink,
            cardAttributes = cardAttributes,
            cardTime = cardTime,
            analyticsContext = analyticsContext,
            additionalLabel = additionalLabel,
            metaTitle = cardTitle,
            metaUrl = url,
            eyebrowTitle = eyebrowTitle,
            teams = teamItem?:emptyList())
    }
}
