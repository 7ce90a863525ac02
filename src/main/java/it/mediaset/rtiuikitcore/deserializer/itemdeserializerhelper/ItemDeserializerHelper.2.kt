package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.utils.filteredLog

// Builds an AdvItem from a JSON object, field by field, using the
// deserialization context and logging any field that fails to parse.
class ItemDeserializerHelper {

    /**
     * Every field is parsed on its own, so one bad field only leaves that field null and never
     * aborts the whole item. A JSON null or missing key gives null for that field.
     */
    fun deserializeAsAdvItem(json: JsonObject, context: JsonDeserializationContext): AdvItem {
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        val cardImages: List<IImage>? = runCatching { 
            json.get("cardImages")?.let { element ->
                val result = when {
                    // Array entries that deserialize to null or to a type other than IImage are
                    // dropped one by one, so [good, bad] keeps one image. A single object instead
                    // of an array is accepted and wrapped in a one-item list.
                    element is JsonArray -> element.mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                    else -> listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.takeIf { it.isNotEmpty() }
                
                // Log se risultato è null
                if (result == null) {
                    // Empty arrays and JSON null share one message. Any other null result means
                    // entries were present but none survived the cast.
                    if (element is JsonArray && element.isEmpty) {
                        json.filteredLog("Deserializer") { "Empty or null list \"cardImages\" in $json" }
                    } else if (element is JsonNull) {
                        json.filteredLog("Deserializer") { "Empty or null list \"cardImages\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "No valid items in list \"cardImages\" in $json" }
                    }
                }
                
                // A null result means the field was there but gave nothing usable. An empty list
                // is never stored, so callers see null rather than an empty list.
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize list \"cardImages\" from $json: ${e.message}" } }
        .getOrNull()

        val images: List<IImage>? = runCatching { 
            json.get("images")?.let { element ->
                val result = when {
                    element is JsonArray -> element.mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                    else -> listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.takeIf { it.isNotEmpty() }
                
                // Log se risultato è null
                if (result == null) {
                    // Same split of log messages as for "cardImages": empty or null input versus
                    // entries that were all discarded.
                    if (element is JsonArray && element.isEmpty) {
                        json.filteredLog("Deserializer") { "Empty or null list \"images\" in $json" }
                    } else if (element is JsonNull) {
                        json.filteredLog("Deserializer") { "Empty or null list \"images\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "No valid items in list \"images\" in $json" }
                    }
                }
                
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize list \"images\" from $json: ${e.message}" } }
        .getOrNull()

        val cardLink = runCatching { 
            json.get("cardLink")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, Link::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is Link) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // A result of the wrong class is logged and dropped. A null result is
                        // dropped silently, because only a non-null object has a class name to
                        // report.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"cardLink\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"cardLink\" from $json: ${e.message}" } }
        .getOrNull()

        val cardCtas: List<VisualLink>? = runCatching { 
            json.get("cardCtas")?.let { element ->
                val result = when {
                    // Each entry is cast separately, so a non-VisualLink result only removes that
                    // entry and the other CTAs are kept.
                    element is JsonArray -> element.mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                    else -> listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.takeIf { it.isNotEmpty() }
                
                // Log se risultato è null
                if (result == null) {
                    // Empty arrays and JSON null share one message. Any other null result means
                    // entries were present but none survived the cast.
                    if (element is JsonArray && element.isEmpty) {
                        json.filteredLog("Deserializer") { "Empty or null list \"cardCtas\" in $json" }
                    } else if (element is JsonNull) {
                        json.filteredLog("Deserializer") { "Empty or null list \"cardCtas\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "No valid items in list \"cardCtas\" in $json" }
                    }
                }
                
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize list \"cardCtas\" from $json: ${e.message}" } }
        .getOrNull()

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        val cardAttributes = runCatching { 
            json.get("cardAttributes")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, CardAttributes::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is CardAttributes) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // A result of the wrong class is logged and dropped. A null result, as for
                        // a JSON null, is dropped with no log.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"cardAttributes\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"cardAttributes\" from $json: ${e.message}" } }
        .getOrNull()

        val analyticsContext = runCatching { 
            json.get("analyticsContext")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, ItemAnalyticsContext::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is ItemAnalyticsContext) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // A result of the wrong class is logged and dropped. A null result, as for
                        // a JSON null, is dropped with no log.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"analyticsContext\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"analyticsContext\" from $json: ${e.message}" } }
        .getOrNull()

        val label = runCatching { 
            json.get("additionalLabel")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, Label::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is Label) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // The JSON key is "additionalLabel" even though the local value is named
                        // label, and it is passed on as additionalLabel.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"additionalLabel\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"additionalLabel\" from $json: ${e.message}" } }
        .getOrNull()

        // The fallback is parsed as another AdvItem through the context, so a nested fallback goes
        // through the same deserialization path again, once per level of nesting.
        val item = runCatching { 
            json.get("noConsentFallback")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, AdvItem::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is AdvItem) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"noConsentFallback\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"noConsentFallback\" from $json: ${e.message}" } }
        .getOrNull()

        // An absent "engine" gives a null engine; an unknown name is handled by safeValueOf.
        val engine = json.getStringOr("engine")?.let { AdvEngine.safeValueOf(it) }

        // Any malformed entry makes the whole map null, without logging
        val engineParams: Map<String, String>? = runCatching {
            // asJsonArray throws when the field is present but not an array, and runCatching turns
            // that into null. A JSON null here also throws rather than giving an empty map.
            json.get("engineParams")?.asJsonArray?.let { array ->
                array.map {
                    val key: String = context.deserialize(it.asJsonObject["key"], String::class.java)
                    val value: String = context.deserialize(it.asJsonObject["value"], String::class.java)
                    // An empty array gives an empty map, not null, unlike the list fields, which
                    // turn an empty result into null.
                    key to value
                }.toMap()
            }
        }.getOrNull()

        val engineParamsV2 = runCatching { 
            json.get("engineParamsV2")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, EngineParamsUnion::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is EngineParamsUnion) {
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // The union type is resolved by whatever adapter the context has
                        // registered for EngineParamsUnion. Any other class coming back is logged
                        // and dropped.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"engineParamsV2\" in $json" }
                    }
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"engineParamsV2\" from $json: ${e.message}" } }
        .getOrNull()

        // Fields are passed by name, so the order of parsing above need not match the constructor
        // order.
        return AdvItem(
            id = id,
            serviceId = serviceId,
            cardTime = cardTime,
            cardTitle = cardTitle,
            cardText = cardText,
            cardLink = cardLink,
            cardImages = cardImages,
            images = images,
            cardCtas = cardCtas,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            additionalLabel = label,
            noConsentFallback = item,
            cardEyelet = cardEyelet,
            engine = engine,
            engineParams = engineParams,
            engineParamsV2 = engineParamsV2
        )
    }
}
