/*
 * Turns a Gson JsonObject that already describes one item into the matching item model, with one
 * method per model such as AdvItem, AuthorItem, MatchItem or SeriesItem. Plain strings and
 * integers are read straight off the object through getStringOr and getIntOr. Nested objects and
 * lists go to the JsonDeserializationContext, either in inline runCatching or try blocks that log
 * through filteredLog, or through the safeDeserialize and safeDeserializeList helpers. Nothing is
 * stored between calls, and each method reads only the object and context it is given, so the
 * methods can be called in any order. Nested values go back through the context, whose adapters
 * may call these methods again for deeper levels.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.engineparams.EngineParamsUnion
import it.mediaset.rtiuikitcore.model.graphql.item.AdvItem
import it.mediaset.rtiuikitcore.model.graphql.item.AuthorItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.CharacterItem
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.model.graphql.item.MatchItem
import it.mediaset.rtiuikitcore.model.graphql.item.OptionItem
import it.mediaset.rtiuikitcore.model.graphql.item.PickerItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.item.SeasonItem
import it.mediaset.rtiuikitcore.model.graphql.item.SeriesItem
import it.mediaset.rtiuikitcore.model.graphql.item.TagItem
import it.mediaset.rtiuikitcore.model.graphql.item.TeamItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.KeyValue
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.Schedule
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.other.safeCharacterStatusOf
import it.mediaset.rtiuikitcore.type.AdvEngine
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.model.graphql.item.BreakingItem
import java.util.Date

/**
 * Has no fields. Each method builds a new model from its two arguments and returns it, so one
 * instance can serve every call. Two styles are used side by side. Some methods inline a guarded
 * block per nested field, with their own log texts. Others delegate to safeDeserialize and
 * safeDeserializeList, and for those the helpers' handling of missing or bad data applies instead
 * of anything written here.
 */
class ItemDeserializerHelper {
    // Builds an AdvItem from a JSON object, field by field, using the
    // deserialization context and logging any field that fails to parse.
    /**
     * Every field is parsed on its own, so one bad field only leaves that field null and never
     * aborts the whole item. A JSON null or missing key gives null for that field.
     */
    fun deserializeAsAdvItem(json: JsonObject, context: JsonDeserializationContext): AdvItem {
        // getStringOr is given only the key, so what an absent, null or non-string value turns
        // into is set by its default, not by this method. The six card strings do not depend on
        // one another or on the nested fields, so their order has no effect.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // For example, [img, bad] keeps [img]. An empty array gives null and the empty-or-null
        // log. A missing key skips the block and gives null with no log. An exception thrown by
        // the context for one entry escapes mapNotNull and reaches runCatching, so the whole list
        // becomes null rather than losing only that entry.
        val cardImages: List<IImage>? = runCatching { 
            // get returns null only when the key is absent. A key present with a JSON null gives a
            // JsonNull element, which does reach the branches below and ends in the empty-or-null
            // log.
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
                        // The message is built inside a lambda, so the string, which embeds the
                        // whole object, is only produced if filteredLog calls it.
                        json.filteredLog("Deserializer") { "Empty or null list \"cardImages\" in $json" }
                    } else if (element is JsonNull) {
                        // This is the same text as the empty-array branch, so the log cannot tell
                        // [] apart from null for this key.
                        json.filteredLog("Deserializer") { "Empty or null list \"cardImages\" in $json" }
                    } else {
                        // Reached when an array had entries but none came back as IImage, or when
                        // a single non-array value did not come back as one.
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

        // Reads its own key with the same code as cardImages. The two lists are independent: one
        // is never used to fill the other, and either can be null while the other is set.
        val images: List<IImage>? = runCatching { 
            // A missing "images" key gives null here without any log line, unlike the empty and
            // invalid cases.
            json.get("images")?.let { element ->
                val result = when {
                    // Each array entry is deserialized and cast on its own. A lone object goes to
                    // the else branch and, if it comes back as an IImage, gives a one-item list.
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
                        // An array whose entries were all rejected lands here, for example [{}]
                        // when the context returns something other than an IImage for {}.
                        json.filteredLog("Deserializer") { "No valid items in list \"images\" in $json" }
                    }
                }
                
                // Together with takeIf, this means the caller receives either a non-empty list or
                // null, never an empty list.
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize list \"images\" from $json: ${e.message}" } }
        .getOrNull()

        // The context is asked for Any? rather than Link, so a result of another class does not
        // fail at assignment; the is-check below decides whether it is kept.
        val cardLink = runCatching { 
            // An absent key skips the block and gives null with no log. A present JSON null is
            // still passed to the context, and whatever it returns goes through the same check.
            json.get("cardLink")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, Link::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is Link) {
                    // The is-check above smart-casts deserialized to Link, so it can be returned
                    // as the typed result.
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // A result of the wrong class is logged and dropped. A null result is
                        // dropped silently, because only a non-null object has a class name to
                        // report.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"cardLink\" in $json" }
                    }
                    // Both the wrong-type case and a null result end here as null.
                    null
                }
                // This value is what let returns, and so what runCatching wraps. Only an exception
                // from the context reaches onFailure.
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"cardLink\" from $json: ${e.message}" } }
        .getOrNull()

        // Follows the same rules as cardImages, but the entries are cast to VisualLink.
        val cardCtas: List<VisualLink>? = runCatching { 
            // An absent "cardCtas" key gives null with no log. Any present value, including JSON
            // null, is processed.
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
                        // For example, [{"x":1}] lands here if the context turns that entry into
                        // something other than a VisualLink.
                        json.filteredLog("Deserializer") { "No valid items in list \"cardCtas\" in $json" }
                    }
                }
                
                // As with the images, callers see a non-empty list or null.
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize list \"cardCtas\" from $json: ${e.message}" } }
        .getOrNull()

        // title and url are plain strings read on their own. Nothing links them to cardTitle or to
        // the structured cardLink.
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        // Same single-object pattern as cardLink, with CardAttributes as the expected class.
        val cardAttributes = runCatching { 
            // An absent key gives null silently. A present value, including JSON null, goes to the
            // context.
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
                    // A null result and a wrongly typed result both end as null here.
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"cardAttributes\" from $json: ${e.message}" } }
        .getOrNull()

        // Same single-object pattern, with ItemAnalyticsContext as the expected class.
        val analyticsContext = runCatching { 
            // Only the absent-key case skips the context call.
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
                    // A wrongly typed result is logged above and then dropped.
                    null
                }
                result
            }
        }
        .onFailure { e -> json.filteredLog("Deserializer", e) { "Unable to deserialize \"analyticsContext\" from $json: ${e.message}" } }
        .getOrNull()

        // The result is held in label and passed to AdvItem as additionalLabel.
        val label = runCatching { 
            // Only the absent-key case skips the context call.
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
            // Asking the context for AdvItem can bring control back to deserializeAsAdvItem for
            // the inner object, depending on the adapter registered for AdvItem. Each nested level
            // repeats the whole field-by-field read.
            json.get("noConsentFallback")?.let { element ->
                val deserialized = context.deserialize<Any?>(element, AdvItem::class.java)
                // Log se il risultato non è del tipo atteso
                val result = if (deserialized is AdvItem) {
                    // Only a real AdvItem is kept as the fallback. Any other class is logged below
                    // and dropped.
                    deserialized
                } else {
                    // Log per caso inatteso
                    if (deserialized != null) {
                        // The logged name is that of the class the context returned, which helps
                        // when the registered adapter yields a different item type.
                        json.filteredLog("Deserializer") { "Unexpected type ${deserialized.javaClass.name} for \"noConsentFallback\" in $json" }
                    }
                    // The fallback is null both when it is absent and when it could not be used.
                    null
                }
                // Passed as noConsentFallback on the returned AdvItem.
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
                    // Each entry must be an object. asJsonObject throws for anything else, such as
                    // a bare string, and runCatching then turns the whole map into null, with no
                    // log. For example, [{"key":"a","value":"1"},{"key":"b","value":"2"}] gives
                    // {a=1, b=2}, and a repeated key keeps its last value.
                    val key: String = context.deserialize(it.asJsonObject["key"], String::class.java)
                    // Read in the same way as key. Because both are stored in non-null String
                    // variables, a null coming back from the context fails the assignment, and
                    // that empties the whole map too.
                    val value: String = context.deserialize(it.asJsonObject["value"], String::class.java)
                    // An empty array gives an empty map, not null, unlike the list fields, which
                    // turn an empty result into null.
                    key to value
                }.toMap()
            }
        }.getOrNull()

        // engineParamsV2 is read from its own key, separately from engineParams. Both can be
        // present at once, and neither is built from the other.
        val engineParamsV2 = runCatching { 
            // An absent key gives null silently. A present value goes to whatever adapter the
            // context uses for EngineParamsUnion.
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
                    // A wrongly typed or null union result ends as null.
                    null
                }
                // This is the value of let, and so the result of runCatching when no exception was
                // thrown.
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

    /**
     * Builds an [AuthorItem] from [json], reading each field leniently: a field that
     * cannot be parsed or has an unexpected type is logged and left null.
     */
    fun deserializeAsAuthorItem(json: JsonObject, context: JsonDeserializationContext): AuthorItem {
        // Reads the same card strings as AdvItem. Each is independent of the nested fields below,
        // which each fall back to null on their own.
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
                        // The only difference from the branch below is the message text. Both go
                        // to filteredLog with the same tag.
                        json.filteredLog("Deserializer") { "Deserialization Info: cardImages is null or empty. Parsing is safe" }
                    } else {
                        // The message names the enclosing object but not the key. "cardImages",
                        // "images", "cardCtas" and "content" all log this same text.
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                // Either a non-empty list or null, returned as the value of let.
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            // Returned by getOrElse after the failure is logged, so the field is null and the rest
            // of the AuthorItem still builds.
            null
        }

        // This follows the same rules as cardImages: array or single element, non-IImage results
        // dropped, empty becomes null.
        val images = runCatching {
            // Reads "images" independently of "cardImages"; neither is used as a fallback for the
            // other.
            runCatching { json.get("images") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, IImage::class.java) as? IImage }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, IImage::class.java) as? IImage)
                }.takeIf { it.isNotEmpty() }
                // null here covers three inputs: an empty array, JSON null, and entries that all
                // failed the cast.
                if (list == null) {
                    // After the JsonArray check, asJsonArray returns the same array, so isEmpty
                    // tests the raw input, not the filtered list.
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        json.filteredLog("Deserializer") { "Deserialization Info: images is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                // Returned by let, so the outer runCatching holds a non-empty list or null.
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            // The shared failure message does not name "images", so only the attached throwable
            // tells which field failed.
            null
        }

        // context.deserialize returns Any here, so the result is checked before the cast. A null
        // result is accepted as a legitimate absent value, while any other type is logged and
        // replaced with null.
        val link = runCatching {
            // The value is stored in the local link and passed to AuthorItem as cardLink.
            runCatching { json.get("cardLink") }.getOrNull()?.let {
                // Kotlin sees the Java method's result as a platform type, so jsonControl can
                // still be null at runtime despite the Any type argument. That is why the check
                // below allows null.
                val jsonControl = context.deserialize<Any>(it, Link::class.java)
                // For example, a Link is kept, a null result is kept as null, and a String result
                // makes isTypeCorrect false.
                val isTypeCorrect = jsonControl is Link || jsonControl == null
                if (!isTypeCorrect) {
                    // This message embeds the returned object's own text rather than the enclosing
                    // JSON, unlike the list messages.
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
            // Only exceptions arrive here. The wrong-type case has already returned null without
            // passing through getOrElse.
            null
        }

        // This uses the same list rules as cardImages, but elements must deserialize to
        // VisualLink.
        val cardCtas = runCatching {
            // Same list rules as cardImages, with entries cast to VisualLink.
            runCatching { json.get("cardCtas") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, VisualLink::class.java) as? VisualLink }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, VisualLink::class.java) as? VisualLink)
                }.takeIf { it.isNotEmpty() }
                if (list == null) {
                    // Both JSON null and an empty array count as expected empty input.
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        // This is the informational text. An array whose entries were all rejected
                        // goes to the other branch.
                        json.filteredLog("Deserializer") { "Deserialization Info: cardCtas is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                // Either a non-empty list of VisualLink or null.
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            // A thrown exception leaves cardCtas null without affecting the fields read after it.
            null
        }

        // Read directly as strings. Their values do not depend on cardLink or previewContext.
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        // This uses the same type-checked single-object pattern as cardLink, applied to
        // PreviewContext.
        val previewContext = runCatching {
            // The explicit return@runCatching only returns the let result. The field behaves the
            // same as the other object fields written without it.
            return@runCatching runCatching { json.get("previewContext") }.getOrNull()?.let {
                // previewContext is an AuthorItem field that AdvItem does not read.
                val jsonControl = context.deserialize<Any>(it, PreviewContext::class.java)
                // Null is accepted as a valid result, while any other class fails the check.
                val isTypeCorrect = jsonControl is PreviewContext || jsonControl == null
                if (!isTypeCorrect) {
                    // Returning from runCatching here gives null without raising an exception, so
                    // getOrElse does not log a second time.
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        return@runCatching null
                    }
                }
                // Only PreviewContext or null can reach this cast.
                jsonControl as PreviewContext?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            // The failure text is shared with the other object fields and does not name
            // "previewContext".
            null
        }

        // This uses the same type-checked pattern, applied to CardAttributes.
        val cardAttributes = runCatching {
            // An absent key skips the context call and gives null with no log.
            runCatching { json.get("cardAttributes") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, CardAttributes::class.java)
                // For example, a CardAttributes result is kept, and a Label result would be
                // rejected here.
                val isTypeCorrect = jsonControl is CardAttributes || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        // Ends the outer block with null, so cardAttributes is null without any
                        // exception.
                        return@runCatching null
                    }
                }
                // Safe to cast after the check, which leaves only CardAttributes or null.
                jsonControl as CardAttributes?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            // Only exceptions arrive here.
            null
        }

        // This uses the same type-checked pattern, applied to ItemAnalyticsContext.
        val analyticsContext = runCatching {
            // Same type-checked read, with the key "analyticsContext".
            runCatching { json.get("analyticsContext") }.getOrNull()?.let {
                val jsonControl = context.deserialize<Any>(it, ItemAnalyticsContext::class.java)
                // A null result passes the check and becomes a null field, without a log line.
                val isTypeCorrect = jsonControl is ItemAnalyticsContext || jsonControl == null
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        // A wrong type returns null from the outer block instead of throwing.
                        return@runCatching null
                    }
                }
                // Only ItemAnalyticsContext or null can reach this cast.
                jsonControl as ItemAnalyticsContext?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            // Logged with the throwable. The field then becomes null.
            null
        }

        // This uses the same type-checked pattern, applied to Label.
        val additionalLabel = runCatching {
            // Reads "additionalLabel" and stores it under the same name.
            runCatching { json.get("additionalLabel") }.getOrNull()?.let {
                // Any object or primitive under the key is handed to the context's Label handling.
                val jsonControl = context.deserialize<Any>(it, Label::class.java)

                val isTypeCorrect = jsonControl is Label || jsonControl == null
                // Only a non-null object of another class takes this branch.
                if (!isTypeCorrect) {
                    json.filteredLog("Deserializer") { "Deserialization Error: Unexpected OBJECT type for $jsonControl. Setup nil to keep safe parsing" }.also {
                        // Returns null from the outer block, skipping the cast below.
                        return@runCatching null
                    }
                }
                // Only Label or null can reach this cast.
                jsonControl as Label?
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse OBJECT for $json. Setup nil to keep safe parsing" }
            // The failure leaves additionalLabel null and the method carries on to "content".
            null
        }

        // This uses the same list rules as cardImages, but elements must deserialize to
        // IItemParagraph; a single paragraph object becomes a one-item list.
        val content = runCatching {
            // content is only read by AuthorItem and TagItem here. Each paragraph goes to whatever
            // adapter the context has for the IItemParagraph interface.
            runCatching { json.get("content") }.getOrNull()?.let { jsonElement ->
                val list = when (jsonElement) {
                    is JsonArray -> jsonElement.mapNotNull { context.deserialize<Any>(it, IItemParagraph::class.java) as? IItemParagraph }
                    else -> listOfNotNull(context.deserialize<Any>(jsonElement, IItemParagraph::class.java) as? IItemParagraph)
                }.takeIf { it.isNotEmpty() }
                if (list == null) {
                    // [] and null are logged as informational. [x] where x is not a paragraph goes
                    // to the error text.
                    if (jsonElement is JsonNull || (jsonElement is JsonArray && jsonElement.asJsonArray.isEmpty)) {
                        // The key name appears only in this informational text. The error texts
                        // below do not name the key.
                        json.filteredLog("Deserializer") { "Deserialization Info: content is null or empty. Parsing is safe" }
                    } else {
                        json.filteredLog("Deserializer") { "Deserialization Error: Unexpected LIST type for $json. Parsing is safe" }
                    }
                }
                // Either a non-empty paragraph list or null.
                list
            }
        }.getOrElse { e ->
            json.filteredLog("Deserializer", e) { "Deserialization Error: Unable to parse LIST for $json. Parsing is safe" }
            // An exception from any paragraph empties the whole content list, not just that entry.
            null
        }

        // Every argument is passed by name, so reordering the reads above has no effect on which
        // field gets which value.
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

        // cardTitle is the only card string read for a character. No cardText, cardEyelet or
        // cardTime key is read.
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
        val status = json.getStringOr("status").safeCharacterStatusOf()

        // Read from "eyelet", not "cardEyelet", and passed to the eyelet parameter.
        val eyelet = json.getStringOr("eyelet")

        // name is a plain string; status and biography are read from their own keys.
        val name = json.getStringOr("name")

        // url is passed through as read, with no link object built from it.
        val url = json.getStringOr("url")

        // What happens for an absent, empty or invalid "biography" is decided by
        // safeDeserializeList, not by this method.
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
            additionDetails = additionalDetails,
            status = status
        )
    }

    /**
     * Stateless, so one instance can be shared by several deserializers.
     */
    /**
     * Every field is read independently, so a missing or malformed field does not stop the others
     * from being built. The result is always a DisclaimerItem, even when every field comes back
     * empty.
     */
    fun deserializeAsDisclaimerItem(json: JsonObject, context: JsonDeserializationContext): DisclaimerItem {
        // --- ESTRAZIONE CAMPI PRINCIPALI ---
        // Liste e oggetti annidati: null se assenti, vuoti o non validi; gli errori vengono loggati
        val id = json.getStringOr("id")
        // Each key string must match the JSON property name exactly. A mismatch just leaves the
        // field unset, with no error.
        val serviceId = json.getStringOr("serviceId")
        // The card strings are each read on their own key. DisclaimerItem uses the same keys as
        // the other card items.
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // The element type is the interface IImage, so the concrete image class depends on how the
        // context resolves it.
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        // Separate from cardImages: both keys are read, and neither one falls back to the other.
        val images = json.safeDeserializeList<IImage>("images", context)
        // What happens for an absent or wrongly typed "cardLink" is left to safeDeserialize.
        val cardLink = json.safeDeserialize<Link>("cardLink", context)
        // Elements are VisualLink, while cardLink above is a single plain Link.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        // cardTime is read after the lists, but since every read is independent the order has no
        // effect.
        val cardTime = json.getStringOr("cardTime")
        // title and url are independent of cardTitle and cardLink; none of them falls back to
        // another.
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        // Single nested objects go through safeDeserialize with a concrete type. The list fields
        // above use safeDeserializeList.
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)
        // analyticsContext is passed through unchanged to the model.
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)
        // additionalLabel is the last nested field. Nothing is read after it, and the model is
        // built straight away.
        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)

        // --- COSTRUZIONE OGGETTO ---
        return DisclaimerItem(
            id = id,
            serviceId = serviceId,
            cardEyelet = cardEyelet,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            images = images,
            cardLink = cardLink,
            cardCtas = cardCtas,
            cardTime = cardTime,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            additionalLabel = additionalLabel
        )
    }

    /**
     * Builds a GenericItem only through getStringOr, safeDeserialize and safeDeserializeList, with
     * no logging or fallback code of its own. The object reads use nullable type arguments such as
     * Link?, while the list reads use non-null element types. It reads more keys than most card
     * items, including related items, live updates, a player, channel labels, an editorial type
     * and two dates.
     */
    fun deserializeAsGenericItem(json: JsonObject, context: JsonDeserializationContext): GenericItem {
        // Strings need no context. Only the object and list fields below use it.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // cardImages and images are read from separate keys, and neither is used as a fallback for
        // the other.
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        val images = json.safeDeserializeList<IImage>("images", context)
        // Single objects fall back to null when the key is absent or cannot be read, while list
        // fields come from safeDeserializeList and string fields from getStringOr with their own
        // defaults.
        val link = json.safeDeserialize<Link?>("cardLink", context)
        // The calls-to-action are a list of VisualLink, while cardLink above is a single Link.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        // cardBadgeLabel is read as a plain string, unlike additionalLabel, which is a structured
        // Label.
        val cardBadgeLabel = json.getStringOr("cardBadgeLabel")
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        val attributes = json.safeDeserialize<CardAttributes?>("cardAttributes", context)
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext?>("analyticsContext", context)
        // Subtitles and additional titles are both lists of VisualLink read from their own keys.
        val cardSubtitles = json.safeDeserializeList<VisualLink>("cardSubtitles", context)
        // A failure here does not affect cardSubtitles, since each list is read separately.
        val cardAdditionalTitles = json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context)
        // Related items are read back through the context as IItem, so each nested entry goes
        // through whatever deserializer is registered for that interface and may itself become a
        // GenericItem.
        val cardRelatedItems = json.safeDeserializeList<IItem>("cardRelatedItems", context)
        // Each live update is handed to the context as LiveUpdate.
        val cardLiveUpdates = json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context)
        // The player is a single CardPlayer object, read with safeDeserialize.
        val cardPlayer = json.safeDeserialize<CardPlayer?>("cardPlayer", context)
        // property is passed on as a raw string.
        val property = json.getStringOr("property")
        // The "cardTime" value is passed on as the item's duration, not as a point in time.
        val cardTime = json.getStringOr("cardTime")
        // additionalLabel is a structured Label, unlike cardBadgeLabel.
        val additionalLabel = json.safeDeserialize<Label?>("additionalLabel", context)
        // Channel labels are LabelReference entries, a different type from the single
        // additionalLabel.
        val channelLabels = json.safeDeserializeList<LabelReference>("channelLabels", context)
        // The editorial type is parsed from the raw string, so mapping of unknown or missing
        // values is decided by EditorialType.from.
        val editorialType = EditorialType.from(json.getStringOr("editorialType"))
        // Read from "rating". The constructor call shows which model field receives it.
        val rating = json.getStringOr("rating")
        // The JSON key "date" fills date and "cardDate" fills cardDate.
        val editorialDate = json.safeDeserialize<Date?>("date", context)
        // Both dates are parsed by the context, so their format depends on how the Gson instance
        // handles Date.
        val cardDate = json.safeDeserialize<Date?>("cardDate", context)

        // The JSON key "rating" fills cardEditorialMetadataRating.
        return GenericItem(
            id = id,
            serviceId = serviceId,
            cardEyelet = cardEyelet,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            images = images,
            cardLink = link,
            cardCtas = cardCtas,
            cardBadgeLabel = cardBadgeLabel,
            title = title,
            url = url,
            cardAttributes = attributes,
            analyticsContext = analyticsContext,
            cardSubtitles = cardSubtitles,
            cardAdditionalTitles = cardAdditionalTitles,
            cardRelatedItems = cardRelatedItems,
            cardLiveUpdates = cardLiveUpdates,
            cardPlayer = cardPlayer,
            property = property,
            cardTime = cardTime,
            additionalLabel = additionalLabel,
            channelLabels = channelLabels,
            editorialType = editorialType,
            cardEditorialMetadataRating = rating,
            date = editorialDate,
            cardDate = cardDate
        )
    }

    // Every optional field is read leniently: failures, empty lists and values of an
    // unexpected type are logged and end up as null instead of aborting the item.
    fun deserializeAsHtmlItem(json: JsonObject, context: JsonDeserializationContext): HtmlItem {
        // The six card strings are read directly. Only the nested fields below can log.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // A missing key gives null without logging, since get returns null and let is skipped; any
        // exception thrown by the context is caught here and logged, and the field becomes null.
        val cardImages: List<IImage>? = runCatching {
            // Unlike AuthorItem, there is no inner runCatching around get. Any failure of the
            // lookup is caught by the same block as the deserialization.
            json.get("cardImages")?.let {
                // An is-check rather than isJsonArray, which smart-casts the element for
                // mapNotNull.
                if (it is JsonArray) {
                    // Elements that deserialize to null or to a type other than IImage are dropped
                    // one by one, so one bad image does not discard the rest of the array.
                    val l = it.mapNotNull { el -> context.deserialize<Any?>(el, IImage::class.java) as? IImage }
                    // An empty filtered list becomes null, the same rule the else branch applies
                    // through ifEmpty.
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
                            // The nested if tests emptiness for arrays and JsonNull for anything
                            // else. For example, [] and null log here, while [{"x":1}] or a lone
                            // non-image object log as holding no valid IImage.
                            json.filteredLog("Deserializer") { "Field \"cardImages\" is null or empty: $json" }
                        } else {
                            // This also covers a single object that the context did not return as
                            // an IImage.
                            json.filteredLog("Deserializer") { "Field \"cardImages\" contains no valid IImage: $json" }
                        }
                    }
                }
            }
        }.onFailure {
            // The throwable is passed to filteredLog together with the message, which repeats its
            // text.
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardImages\" from $json: ${it.message}" }
        }.getOrNull()

        // Same lenient rules as cardImages: a missing key, an empty array or a failure all leave
        // images null, each with its own log line except the missing key.
        val images: List<IImage>? = runCatching {
            // Reads "images" separately from "cardImages".
            json.get("images")?.let {
                if (it is JsonArray) {
                    // Entries that do not become IImage are dropped one by one.
                    val l = it.mapNotNull { el -> context.deserialize<Any?>(el, IImage::class.java) as? IImage }
                    // An array whose entries were all dropped becomes null here and is logged
                    // below as having no valid IImage.
                    if (l.isNotEmpty()) l else null
                } else {
                    // A lone object is wrapped into a one-item list, or becomes null if it is not
                    // an IImage.
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage).ifEmpty { null }
                }.also { l ->
                    if (l == null) {
                        // This is the same nested check as for cardImages: arrays are tested for
                        // emptiness, other elements for JSON null.
                        if (if (it is JsonArray) it.isEmpty else it is JsonNull) {
                            json.filteredLog("Deserializer") { "Field \"images\" is null or empty: $json" }
                        } else {
                            // The message names the expected type, IImage.
                            json.filteredLog("Deserializer") { "Field \"images\" contains no valid IImage: $json" }
                        }
                    }
                }
            }
        }.onFailure {
            // Any exception leaves images null while the other fields are still read.
            json.filteredLog("Deserializer", it) { "Error deserializing \"images\" from $json: ${it.message}" }
        }.getOrNull()

        // Returns Link or null. It never returns another class, because the cast below is a safe
        // cast.
        val cardLink: Link? = runCatching {
            // An absent key skips the block with no log.
            json.get("cardLink")?.let {
                // The context may hand back an object of another type; it is logged and then
                // turned into null by the safe cast, so HtmlItem never receives a wrongly typed
                // link.
                context.deserialize<Any?>(it, Link::class.java).let { l ->
                    if (l != null && l !is Link) {
                        // Logs the returned class name, then falls through to the safe cast, which
                        // drops the value.
                        json.filteredLog("Deserializer") { "Field \"cardLink\" is not a Link (${l.javaClass.name}): $json" }
                    }
                    // A null result and a wrong type both become null here.
                    l as? Link
                }
            }
        }.onFailure{
            // The block is reached only through an exception, either from the context or from the
            // lookup.
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardLink\" from $json: ${it.message}" }
        }.getOrNull()

        // Same list handling as the images, with VisualLink as the entry type.
        val cardCtas: List<VisualLink>? = runCatching {
            // An absent key gives null with no log.
            json.get("cardCtas")?.let {
                // This inner let only rebinds the same element; the logic matches cardImages, with
                // VisualLink as the target type.
                it.let {
                    // Inside this inner let, it still refers to the same JSON element, so the
                    // checks below see the raw input.
                    if (it is JsonArray) {
                        // Each entry is cast separately, so [ok, bad] keeps [ok].
                        val l = it.mapNotNull { el -> context.deserialize<Any?>(el, VisualLink::class.java) as? VisualLink }
                        // An array whose entries were all rejected becomes null here.
                        if (l.isNotEmpty()) l else null
                    } else {
                        // As with the images, a lone object is treated as a one-element list, and
                        // an empty result is stored as null.
                        listOfNotNull(context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink).ifEmpty { null }
                    }.also { l ->
                        if (l == null) {
                            // [] and null log as empty. Anything else that produced nothing logs
                            // as holding no valid VisualLink.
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
            // An exception from one entry fails the whole list, since it leaves mapNotNull.
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardCtas\" from $json: ${it.message}" }
        }.getOrNull()

        // title and url are independent plain strings.
        val title = json.getStringOr("title")
        // baseUrl is read only for HtmlItem.
        val baseUrl = json.getStringOr("baseUrl")
        // url is read separately from baseUrl. Nothing here combines the two.
        val url = json.getStringOr("url")

        // Single-object fields follow one rule: a missing key gives null silently, a wrong result
        // type is logged and dropped, and an exception is logged and dropped.
        val cardAttributes: CardAttributes? = runCatching {
            // Same single-object rule as cardLink, with CardAttributes.
            json.get("cardAttributes")?.let {
                // The result is requested as Any? so that a wrong class is reported rather than
                // thrown.
                context.deserialize<Any?>(it, CardAttributes::class.java).let { l ->
                    if (l != null && l !is CardAttributes) {
                        // Logs the class name of the unexpected result.
                        json.filteredLog("Deserializer") { "Field \"cardAttributes\" is not a CardAttributes (${l.javaClass.name}): $json" }
                    }
                    // Only a real CardAttributes survives the safe cast.
                    l as? CardAttributes
                }
            }
        }.onFailure {
            // An exception leaves cardAttributes null.
            json.filteredLog("Deserializer", it) { "Error deserializing \"cardAttributes\" from $json: ${it.message}" }
        }.getOrNull()

        // Same single-object rule, with ItemAnalyticsContext.
        val analyticsContext: ItemAnalyticsContext? = runCatching {
            json.get("analyticsContext")?.let {
                // A null from the context is not logged and gives a null field.
                context.deserialize<Any?>(it, ItemAnalyticsContext::class.java).let { l ->
                    if (l != null && l !is ItemAnalyticsContext) {
                        // Only a non-null object of another class is logged.
                        json.filteredLog("Deserializer") { "Field \"analyticsContext\" is not an ItemAnalyticsContext (${l.javaClass.name}): $json" }
                    }
                    // The safe cast drops a wrong type.
                    l as? ItemAnalyticsContext
                }
            }
        }.onFailure {
            // The failure is logged with its throwable, and the field becomes null.
            json.filteredLog("Deserializer", it) { "Error deserializing \"analyticsContext\" from $json: ${it.message}" }
        }.getOrNull()

        // Same single-object rule, with Label.
        val additionalLabel: Label? = runCatching {
            json.get("additionalLabel")?.let {
                // The context's Label handling decides how the element is read.
                context.deserialize<Any?>(it, Label::class.java).let { l ->
                    if (l != null && l !is Label) {
                        // The log names the actual class returned.
                        json.filteredLog("Deserializer") { "Field \"additionalLabel\" is not a Label (${l.javaClass.name}): $json" }
                    }
                    // Only a real Label is kept.
                    l as? Label
                }
            }
        }.onFailure {
            // An exception leaves additionalLabel null as the last nested field.
            json.filteredLog("Deserializer", it) { "Error deserializing \"additionalLabel\" from $json: ${it.message}" }
        }.getOrNull()

        // The markup string is passed on as read, with no processing in this method.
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

    // Deserializes a JSON object into a MatchItem, reading each field safely and logging failures.
    /**
     * Never throws for a bad optional field: each object or list field is read in its own try
     * block, and a failure leaves only that field null. The string fields rely on getStringOr.
     */
    fun deserializeAsMatchItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): MatchItem {

        // The plain strings come first. Only the nested fields below use the context.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        // The local cardTitle holds the JSON "title" and is passed to the title parameter.
        val cardTitle = json.getStringOr("title")
        // url is a plain string, independent of cardLink.
        val url = json.getStringOr("url")
        // The JSON keys cross over on purpose: "cardTitle" is passed to the cardTitle parameter
        // and "title" to metaTitle, so swapping these names would swap the two titles shown.
        val metaTitle  = json.getStringOr("cardTitle")
        // eyebrowTitle holds "cardEyelet" and is passed to cardEyelet.
        val eyebrowTitle = json.getStringOr("cardEyelet")
        // cardText is read straight from its own key.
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
                    // Uses isJsonArray and asJsonArray rather than an is-check. Each entry is cast
                    // to IImage on its own.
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
                        // [] and a JSON null share this message.
                        json.filteredLog("Deserializer") { "cardImages: Empty image array, field ignored" }
                    } else {
                        // Covers a non-empty array whose entries were all rejected, as well as a
                        // lone value that is not an IImage.
                        json.filteredLog("Deserializer") { "cardImages: Invalid image object" }
                    }
                    // The run block's value, so the field is null.
                    null
                }
            }
        } catch (e: Throwable) {
            // catch Throwable also takes Errors as well as exceptions from the context, so even
            // those leave only this field null.
            json.filteredLog("Deserializer", e) { "cardImages: [Error] failed to deserialize: ${e.message}" }
            // The method continues with the next field after this null.
            null
        }
        // Same handling as cardImages: a single object or an array is accepted, and an empty
        // result becomes null.
        val images: List<IImage>? = try {
            // Same as cardImages but for the "images" key. The inner runCatching keeps a lookup
            // failure from reaching the catch below.
            runCatching { json.get("images") }.getOrNull()?.let { element ->

                val imagesList = when {
                    // Entries that do not come back as IImage are skipped.
                    element.isJsonArray -> element.asJsonArray.mapNotNull { jsonElement: JsonElement? ->
                        context.deserialize<Any>(
                            jsonElement,
                            IImage::class.java
                        ) as? IImage
                    }
                    else -> listOfNotNull(context.deserialize<Any>(element, IImage::class.java) as? IImage)
                }

                // A non-empty list is returned as is. Otherwise the run block logs and gives null.
                imagesList.takeIf { it.isNotEmpty() } ?: run {
                    // This checks the raw element's size, not the filtered list, so [bad] counts
                    // as invalid rather than empty.
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        // The message for both an empty array and null.
                        json.filteredLog("Deserializer") { "images: Empty image array ignored" }
                    } else {
                        // The message for any other input that produced no IImage.
                        json.filteredLog("Deserializer") { "images: Invalid single IImage object" }
                    }
                    // images stays null in both logged cases.
                    null
                }
            }
        } catch (e: Throwable) {
            // Logged with the throwable, and then null.
            json.filteredLog("Deserializer", e) { "images: [Error] failed to deserialize: ${e.message}" }
            // The rest of the MatchItem is still built.
            null
        }
        // A result of an unexpected type is logged and then dropped by the safe cast. A null
        // result is not logged.
        val cardLink: Link? = try {
            // An absent key skips the block and gives null with no log.
            runCatching { json.get("cardLink") }.getOrNull()?.let { element ->
                val link = context.deserialize<Any>(element, Link::class.java)
                // A null result is not logged, and only another class is reported.
                if (link != null && link !is Link) {
                    // Only the class name is logged here, not the object's text.
                    json.filteredLog("Deserializer") { "cardLink: unexpected type ${link.javaClass.name}" }
                }
                // The safe cast turns a wrong type into null.
                link as? Link
            }
        } catch (e: Throwable) {
            // Catches any Throwable from the context.
            json.filteredLog("Deserializer", e) { "cardLink: [Error] failed to deserialize: ${e.message}" }
            // cardLink becomes null and the method goes on.
            null
        }
        // Same list handling as images, for VisualLink entries under the "cardCtas" key.
        val cardCatS: List<VisualLink>? = try {
            // The local is spelled cardCatS and is passed to the model's cardCtas parameter.
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val linkList = when {
                    // Each entry is cast to VisualLink on its own.
                    element.isJsonArray -> element.asJsonArray.mapNotNull { jsonElement: JsonElement? ->
                        context.deserialize<Any>(
                            jsonElement,
                            VisualLink::class.java
                        ) as? VisualLink
                    }
                    else -> listOfNotNull(context.deserialize<Any>(element, VisualLink::class.java) as? VisualLink)
                }
                // An empty result becomes null after logging, never an empty list.
                linkList.takeIf { it.isNotEmpty() } ?: run {
                    // Tests the raw element, so only [] or null count as empty.
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        // Logged for empty or null input.
                        json.filteredLog("Deserializer") { "cardCtas: Empty VisualLink array ignored" }
                    } else {
                        // Logged when entries existed but none was a VisualLink.
                        json.filteredLog("Deserializer") { "cardCtas: Invalid single VisualLink object" }
                    }
                    // The field stays null in both cases.
                    null
                }
            }
        } catch (e: Throwable) {
            // An exception from any entry fails the whole list.
            json.filteredLog("Deserializer", e) { "cardCtas: [Error] failed to deserialize: ${e.message}" }
            // cardCtas is passed to the model as null.
            null
        }
        // Same single-object handling as cardLink: a wrong type gives null and a log line.
        val cardAttributes: CardAttributes? = try {
            // Same single-object handling as cardLink.
            runCatching { json.get("cardAttributes") }.getOrNull()?.let { element ->
                val attr = context.deserialize<Any>(element, CardAttributes::class.java)
                // A null result passes silently.
                if (attr != null && attr !is CardAttributes) {
                    // Reports the class that came back instead.
                    json.filteredLog("Deserializer") { "cardAttributes: unexpected type ${attr.javaClass.name}" }
                }
                // A wrong type is dropped by the safe cast.
                attr as? CardAttributes
            }
        } catch (e: Throwable) {
            // Any Throwable leaves cardAttributes null.
            json.filteredLog("Deserializer", e) { "cardAttributes: [Error] failed to deserialize: ${e.message}" }
            // The method continues with analyticsContext.
            null
        }
        // Same single-object handling, with ItemAnalyticsContext.
        val analyticsContext: ItemAnalyticsContext? = try {
            // An absent key gives null without a log.
            runCatching { json.get("analyticsContext") }.getOrNull()?.let { element ->
                val analytics = context.deserialize<Any>(element, ItemAnalyticsContext::class.java)
                // Only a non-null value of another class is logged.
                if (analytics != null && analytics !is ItemAnalyticsContext) {
                    // The log names the unexpected class.
                    json.filteredLog("Deserializer") { "analyticsContext: unexpected type ${analytics.javaClass.name}" }
                }
                // The safe cast keeps only ItemAnalyticsContext.
                analytics as? ItemAnalyticsContext
            }
        } catch (e: Throwable) {
            // Logged with the throwable.
            json.filteredLog("Deserializer", e) { "analyticsContext: [Error] failed to deserialize: ${e.message}" }
            // analyticsContext becomes null.
            null
        }
        // Same single-object handling, with Label.
        val additionalLabel: Label? = try {
            // An absent key gives null without a log.
            runCatching { json.get("additionalLabel") }.getOrNull()?.let { element ->
                val label = context.deserialize<Any>(element, Label::class.java)
                // A null result is accepted silently.
                if (label != null && label !is Label) {
                    // The log names the class that was returned.
                    json.filteredLog("Deserializer") { "additionalLabel: unexpected type ${label.javaClass.name}" }
                }
                // Only a real Label is kept.
                label as? Label
            }
        } catch (e: Throwable) {
            // Any Throwable is logged here.
            json.filteredLog("Deserializer", e) { "additionalLabel: [Error] failed to deserialize: ${e.message}" }
            // additionalLabel becomes null.
            null
        }
        // cardTime is a plain string read on its own.
        val cardTime = json.getStringOr("cardTime")
        // Teams follow the same single-object-or-array rule. Unlike the other lists, a null here
        // becomes emptyList() in the result, so teams is never null.
        val teamItem: List<TeamItem>? = try {
            // Read from the "teams" key. A missing key gives null here, which becomes an empty
            // list at the constructor.
            runCatching { json.get("teams") }.getOrNull()?.let { element ->
                val teams = when {
                    // Each entry goes to whatever adapter the context has for TeamItem; entries
                    // that do not come back as TeamItem are dropped.
                    element.isJsonArray -> element.asJsonArray.mapNotNull { context.deserialize<Any>(it, TeamItem::class.java) as? TeamItem }
                    else -> listOfNotNull(context.deserialize<Any>(element, TeamItem::class.java) as? TeamItem)
                }
                // Both branches return null; they differ only in the log message.
                teams.takeIf { it.isNotEmpty() } ?: run {
                    // [] and null are treated as empty input.
                    if ((element.isJsonArray && element.asJsonArray.size() == 0) || element.isJsonNull) {
                        // The empty case is logged, then gives null.
                        json.filteredLog("Deserializer") { "teams: Empty teams array ignored" }
                        null
                    } else {
                        // Entries were present but none was a TeamItem.
                        json.filteredLog("Deserializer") { "teams: Invalid teams format" }
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            // Any Throwable is logged. The teams then end up as an empty list in the result.
            json.filteredLog("Deserializer", e) { "teams: [Error] failed to deserialize: ${e.message}" }
            // This null is also turned into emptyList() at the constructor.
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
            title = cardTitle,
            url = url,
            cardEyelet = eyebrowTitle,
            teams = teamItem?:emptyList())
    }

    /**
     * Builds item models field by field from a Gson JsonObject, using the nested context for object
     * fields so registered type adapters for those types are used.
     */
    /**
     * Every field is read through getStringOr or the safeDeserialize helpers, so the result
     * depends on how those treat absent or malformed keys rather than on checks here.
     */
    fun deserializeAsOptionItem(json: JsonObject, context: JsonDeserializationContext): OptionItem {
        // An OptionItem reads no "images", "cardTime" or "additionalLabel" key.
        val id = json.getStringOr("id")

        val serviceId = json.getStringOr("serviceId")

        val cardEyelet = json.getStringOr("cardEyelet")

        val cardTitle = json.getStringOr("cardTitle")

        // cardText is the last plain card string.
        val cardText = json.getStringOr("cardText")

        // cardImages is read as IImage, so each element goes through whatever adapter the context
        // has for that type.
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)

        // A single Link, read through safeDeserialize.
        val cardLink = json.safeDeserialize<Link>("cardLink", context)

        // A list of VisualLink. Its absent or invalid cases are decided by safeDeserializeList.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        // CardAttributes is read as a single object.
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)

        val title = json.getStringOr("title")

        // url is independent of cardLink.
        val url = json.getStringOr("url")

        // analyticsContext is the last field read.
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)

        // Every argument is passed by name, so the read order above need not match the
        // constructor.
        return OptionItem(
            id = id,
            serviceId = serviceId,
            cardEyelet = cardEyelet,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            cardLink = cardLink,
            cardCtas = cardCtas,
            cardAttributes = cardAttributes,
            title = title,
            url = url,
            analyticsContext = analyticsContext,
        )
    }

    /**
     * A picker item reads only url and cardCtas; any other keys in the object are ignored.
     */
    fun deserializeAsPickerItem(json: JsonObject, context: JsonDeserializationContext): PickerItem {
        // url is a plain string read through getStringOr.
        val url = json.getStringOr("url")

        // The choices are a list of VisualLink, handled by safeDeserializeList.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        // Only these two arguments are passed. Any other PickerItem parameter keeps its own
        // default.
        return PickerItem(
            url = url,
            cardCtas = cardCtas,
        )
    }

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
        // serviceId, cardTitle and cardText are read like id.
        val serviceId = json.getStringOr("serviceId")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // A failure anywhere in this field is caught and logged, and the field becomes null while
        // the rest of the item still deserializes; the same pattern repeats for every nested field
        // below.
        val cardImages = runCatching {
            // An absent key skips the block and gives null with no log.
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
                            // The key string is the receiver of emptyListLog, so the message names
                            // the field.
                            json.filteredLog("Deserializer") { "cardImages".emptyListLog(json) }
                        } else {
                            // Covers a lone non-image value and an array whose entries were all
                            // rejected.
                            json.filteredLog("Deserializer") { "cardImages".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            // listFailureLog embeds the throwable's message, or nothing when the throwable has
            // none.
            json.filteredLog("Deserializer", it) { "cardImages".listFailureLog(it, json) }
            // cardImages becomes null and the next field is read.
            null
        }
        // Same rules as cardImages, for the "images" key.
        val images = runCatching {
            json.get("images")?.let {
                (if (it.isJsonArray) {
                    // Each array entry is cast to IImage on its own.
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, IImage::class.java) as? IImage }
                } else {
                    // A lone value is wrapped into a one-item list before the cast filters it.
                    listOf(context.deserialize<Any?>(it, IImage::class.java)).mapNotNull { i -> i as? IImage }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        // Tests the raw element, so only [] or null count as empty.
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            // Logged when the input was empty or null.
                            json.filteredLog("Deserializer") { "images".emptyListLog(json) }
                        } else {
                            // Logged when nothing usable came out of a non-empty input.
                            json.filteredLog("Deserializer") { "images".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            // Logged with the throwable.
            json.filteredLog("Deserializer", it) { "images".listFailureLog(it, json) }
            // images becomes null.
            null
        }
        // Same single-object pattern as the other methods, with the log texts from the helpers at
        // the end of the class.
        val cardLink = runCatching {
            json.get("cardLink")?.let {
                // The result is requested as Any? and then checked, so a deserializer registered
                // for Link that returns another type is logged and becomes null instead of
                // throwing a ClassCastException.
                context.deserialize<Any?>(it, Link::class.java).let { r ->
                    if (r != null && r !is Link) {
                        // wrongTypeLog embeds the returned value's own text, not its class name.
                        json.filteredLog("Deserializer") { "cardLink".wrongTypeLog(r, json) }
                    }
                    // Only a real Link survives.
                    r as? Link
                }
            }
        }.getOrElse {
            // failureLog gives the same text as listFailureLog.
            json.filteredLog("Deserializer", it) { "cardLink".failureLog(it, json) }
            // cardLink becomes null.
            null
        }
        // Same list rules, with VisualLink entries.
        val cardCtas = runCatching {
            json.get("cardCtas")?.let {
                (if (it.isJsonArray) {
                    // A rejected entry is skipped, and the rest are kept.
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, VisualLink::class.java) as? VisualLink }
                } else {
                    // A lone value becomes a one-item list if it is a VisualLink.
                    listOf(context.deserialize<Any?>(it, VisualLink::class.java)).mapNotNull { i -> i as? VisualLink }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        // Only [] or null count as empty.
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            // Logged for empty or null input.
                            json.filteredLog("Deserializer") { "cardCtas".emptyListLog(json) }
                        } else {
                            // Logged when entries existed but none was usable.
                            json.filteredLog("Deserializer") { "cardCtas".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            // An exception fails the whole list.
            json.filteredLog("Deserializer", it) { "cardCtas".listFailureLog(it, json) }
            // cardCtas becomes null.
            null
        }
        // title and url are plain strings.
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        // Same single-object pattern, with CardAttributes.
        val cardAttributes = runCatching {
            json.get("cardAttributes")?.let {
                // Requested as Any? so that a wrong class is reported rather than thrown.
                context.deserialize<Any?>(it, CardAttributes::class.java).let { r ->
                    if (r != null && r !is CardAttributes) {
                        // Logs the unexpected value's text.
                        json.filteredLog("Deserializer") { "cardAttributes".wrongTypeLog(r, json) }
                    }
                    // Only CardAttributes is kept.
                    r as? CardAttributes
                }
            }
        }.getOrElse {
            // Logged with the throwable.
            json.filteredLog("Deserializer", it) { "cardAttributes".failureLog(it, json) }
            // cardAttributes becomes null.
            null
        }
        // Same single-object pattern, with ItemAnalyticsContext.
        val analyticsContext = runCatching {
            json.get("analyticsContext")?.let {
                // A null result is accepted without a log.
                context.deserialize<Any?>(it, ItemAnalyticsContext::class.java).let { r ->
                    if (r != null && r !is ItemAnalyticsContext) {
                        // Only a non-null value of another class is logged.
                        json.filteredLog("Deserializer") { "analyticsContext".wrongTypeLog(r, json) }
                    }
                    // The safe cast drops a wrong type.
                    r as? ItemAnalyticsContext
                }
            }
        }.getOrElse {
            // Logged with the throwable.
            json.filteredLog("Deserializer", it) { "analyticsContext".failureLog(it, json) }
            // analyticsContext becomes null.
            null
        }
        // Same single-object pattern, with Label.
        val additionalLabel = runCatching {
            json.get("additionalLabel")?.let {
                // The context decides how the Label is built.
                context.deserialize<Any?>(it, Label::class.java).let { r ->
                    if (r != null && r !is Label) {
                        // The log embeds the value that came back.
                        json.filteredLog("Deserializer") { "additionalLabel".wrongTypeLog(r, json) }
                    }
                    // Only a real Label is kept.
                    r as? Label
                }
            }
        }.getOrElse {
            // Logged with the throwable.
            json.filteredLog("Deserializer", it) { "additionalLabel".failureLog(it, json) }
            // additionalLabel becomes null.
            null
        }
        // cardTime is a plain string.
        val cardTime = json.getStringOr("cardTime")
        // resolverType is read next to resolverParams. Nothing here checks that the two agree.
        val resolverType = json.getStringOr("resolverType")
        // Same list rule as above: a single KeyValue object becomes a one-element list, and an
        // empty result becomes null.
        val resolverParams = runCatching {
            // An absent key gives null with no log.
            json.get("resolverParams")?.let {
                (if (it.isJsonArray) {
                    // Each entry is cast to KeyValue on its own, so [ok, bad] keeps [ok].
                    it.asJsonArray.mapNotNull { i -> context.deserialize<Any?>(i, KeyValue::class.java) as? KeyValue }
                } else {
                    // A lone KeyValue object becomes a one-item list.
                    listOf(context.deserialize<Any?>(it, KeyValue::class.java)).mapNotNull { i -> i as? KeyValue }
                }).takeIf { it.isNotEmpty() }.also { r ->
                    if (r == null) {
                        // Only [] or null count as empty.
                        if ((it.isJsonArray && it.asJsonArray.isEmpty) || it.isJsonNull) {
                            // Logged for empty or null parameters.
                            json.filteredLog("Deserializer") { "resolverParams".emptyListLog(json) }
                        } else {
                            // Logged when entries existed but none was a KeyValue.
                            json.filteredLog("Deserializer") { "resolverParams".nonListLog(json) }
                        }
                    }
                }
            }
        }.getOrElse {
            // An exception from any entry empties the whole list.
            json.filteredLog("Deserializer", it) { "resolverParams".listFailureLog(it, json) }
            // resolverParams becomes null.
            null
        }

        // cardTitle, cardText, cardImages and images are renamed here to visualTitle, visualText,
        // visualImages and contentImages, so the JSON keys and the model names differ.
        return PlaceholderItem(
            id = id,
            serviceId = serviceId,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            images = images,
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

    /**
     * Stateless holder for the SeasonItem deserialization, so any deserializer holding a
     * JsonDeserializationContext can call it. The constructor arguments are positional and must follow
     * SeasonItem's parameter order exactly. Many neighbouring parameters share a type (long runs of
     * String, List<VisualLink>, List<String>), so a swapped or inserted key still compiles and
     * silently puts a value in the wrong field. When adding a field, insert the key at the same index
     * as the new constructor parameter. Plain strings and the two integers ("duration",
     * "seasonNumber") are read directly from the object. Everything else goes through the passed
     * context, so the Gson instance that owns it decides how Date, the interfaces IImage and IItem,
     * and nested types such as VideoItem are built. That includes "episodes" and "trailer", which come
     * back as VideoItem rather than through IItem. Each JSON key is looked up separately, so a missing
     * or renamed key affects only its own argument.
     */
    // Builds a SeasonItem field by field; a field that fails to deserialize is logged and left null.
    fun deserializeAsSeasonItem(json: JsonObject, context: JsonDeserializationContext): SeasonItem = SeasonItem(
        json.getStringOr("id"),
        json.getStringOr("serviceId"),
        json.getStringOr("cardTitle"),
        json.getStringOr("cardText"),
        json.safeDeserializeList<IImage>("cardImages", context),
        json.safeDeserializeList<IImage>("images", context),
        json.safeDeserialize<Link>("cardLink", context),
        json.safeDeserializeList<VisualLink>("cardCtas", context),
        json.getStringOr("cardTime"),
        json.getStringOr("cardEyelet"),
        json.getStringOr("title"),
        json.getStringOr("url"),
        json.safeDeserialize<CardAttributes>("cardAttributes", context),
        json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
        json.safeDeserializeList<VisualLink>("cardSubtitles", context),
        json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context),
        json.safeDeserializeList<IItem>("cardRelatedItems", context),
        json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context),
        json.getStringOr("guid"),
        json.getIntOr("duration"),
        json.safeDeserialize<CardPlayer>("cardPlayer", context),
        json.getStringOr("property"),
        json.safeDeserialize<Date>("lastPublishDate", context),
        json.getStringOr("seasonTitle"),
        json.getStringOr("channelName"),
        json.getStringOr("rating"),
        json.getStringOr("primaryGenre"),
        json.safeDeserializeList<Schedule>("schedules", context),
        json.getStringOr("year"),
        json.safeDeserializeList<VisualLink>("additionalLinks", context),
        json.getStringOr("description"),
        json.safeDeserialize<VisualLink>("selectedEpisodeLink", context),
        json.safeDeserializeList<LabelReference>("editorialLabels", context),
        json.safeDeserialize<Label>("additionalLabel", context),
        json.getStringOr("editorialMetadata"),
        json.safeDeserializeList<VideoItem>("episodes", context),
        json.getStringOr("cardEditorialMetadata"),
        json.safeDeserializeList<String>("audioLanguages", context),
        json.safeDeserializeList<String>("actors", context),
        json.safeDeserializeList<String>("directors", context),
        json.safeDeserializeList<String>("conductors", context),
        json.safeDeserializeList<String>("subLanguages", context),
        json.safeDeserializeList<String>("genres", context),
        json.safeDeserialize<Date>("expirationDate", context),
        json.safeDeserializeList<LabelReference>("channelLabels", context),
        json.getStringOr("cardEditorialMetadataRating"),
        json.getStringOr("editorialMetadataRating"),
        json.getStringOr("seriesGuid"),
        json.safeDeserialize<VideoItem>("trailer", context),
        json.getIntOr("seasonNumber")
    )

    /**
     * The helper holds no state, so one instance can be shared across calls and threads.
     */
    /**
     * Deserialize json object as series item
     *
     * @param json the json object to deserialize
     * @return the deserialized series item
     */
    fun deserializeAsSeriesItem(
        json: JsonObject,
        context: JsonDeserializationContext,
    ): SeriesItem {

        // No field read below depends on another. The reads can be reordered, added or removed one
        // at a time without affecting the rest.
        val id = json.getStringOr("id")
        // serviceId, cardTitle and cardText are plain strings with no link to the nested fields.
        val serviceId = json.getStringOr("serviceId")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // Each field is read on its own; a failure is logged and leaves the field null
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        // IImage is an interface as well, so the context needs a registered adapter for it. Both
        // image lists go through that same adapter.
        val images = json.safeDeserializeList<IImage>("images", context)
        // A single Link, handled by safeDeserialize.
        val cardLink = json.safeDeserialize<Link>("cardLink", context)
        // The calls-to-action are a VisualLink list.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        // cardEyelet is read after the lists, which has no effect on the result.
        val cardEyelet = json.getStringOr("cardEyelet")
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        // CardAttributes is a single object.
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)
        // Subtitles and additional titles are both VisualLink lists read from separate keys.
        val cardSubtitles = json.safeDeserializeList<VisualLink>("cardSubtitles", context)
        val cardAdditionalTitles = json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context)
        // IItem is an interface, so Gson cannot build it by reflection; the context must have a
        // type adapter registered for IItem. That adapter may call back into this helper for
        // nested series items.
        val cardRelatedItems = json.safeDeserializeList<IItem>("cardRelatedItems", context)
        // Each live update is built by the context.
        val cardLiveUpdates = json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context)
        val guid = json.getStringOr("guid")
        // Read as an integer through getIntOr, not as a string.
        val duration = json.getIntOr("duration")
        // The player is a single CardPlayer.
        val cardPlayer = json.safeDeserialize<CardPlayer>("cardPlayer", context)
        val property = json.getStringOr("property")
        // The Date is parsed by the context, so it follows the date format or adapter the Gson
        // instance was built with. A format change there changes this field.
        val lastPublishDate = json.safeDeserialize<Date>("lastPublishDate", context)
        // channelName is a plain string, separate from the channelLabels list.
        val channelName = json.getStringOr("channelName")
        val rating = json.getStringOr("rating")
        val primaryGenre = json.getStringOr("primaryGenre")
        // season and selectedSeason are read separately from seasons. Nothing here checks that
        // either of them appears in the seasons list.
        val season = json.safeDeserialize<SeasonItem>("season", context)
        // Each SeasonItem goes to whatever adapter the context registers for SeasonItem.
        val selectedSeason = json.safeDeserialize<SeasonItem>("selectedSeason", context)
        // The list is read on its own, so a failure here leaves season and selectedSeason as they
        // are.
        val seasons = json.safeDeserializeList<SeasonItem>("seasons", context)
        // Read from "facebookPageUrl" and passed to the facebookUrl parameter.
        val facebookPageUrl = json.getStringOr("facebookPageUrl")
        // twitterId and instagramId are plain strings.
        val twitterId = json.getStringOr("twitterId")
        val instagramId = json.getStringOr("instagramId")
        // Editorial labels are LabelReference entries.
        val editorialLabels = json.safeDeserializeList<LabelReference>("editorialLabels", context)
        val cardTime = json.getStringOr("cardTime")
        // A single structured Label.
        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)
        val editorialMetadata = json.getStringOr("editorialMetadata")
        val cardEditorialMetadata = json.getStringOr("cardEditorialMetadata")
        // Channel labels are LabelReference entries, separate from editorialLabels.
        val channelLabels = json.safeDeserializeList<LabelReference>("channelLabels", context)
        val cardEditorialMetadataRating = json.getStringOr("cardEditorialMetadataRating")
        // The two rating strings come from separate keys and do not fall back to each other.
        val editorialMetadataRating = json.getStringOr("editorialMetadataRating")

        // Every argument is passed by name, so reordering the SeriesItem constructor parameters
        // does not break this call. A new parameter needs a matching read above unless it has a
        // default.
        return SeriesItem(
            id = id,
            serviceId = serviceId,
            cardTitle = cardTitle,
            cardText = cardText,
            cardImages = cardImages,
            images = images,
            cardLink = cardLink,
            cardCtas = cardCtas,
            cardEyelet = cardEyelet,
            title = title,
            url = url,
            cardAttributes = cardAttributes,
            analyticsContext = analyticsContext,
            cardSubtitles = cardSubtitles,
            cardAdditionalTitles = cardAdditionalTitles,
            cardRelatedItems = cardRelatedItems,
            cardLiveUpdates = cardLiveUpdates,
            guid = guid,
            duration = duration,
            cardPlayer = cardPlayer,
            property = property,
            publishDate = lastPublishDate,
            channelName = channelName,
            rating = rating,
            primaryGenre = primaryGenre,
            season = season,
            selectedSeason = selectedSeason,
            seasons = seasons,
            facebookUrl = facebookPageUrl,
            twitterId = twitterId,
            instagramId = instagramId,
            editorialLabels = editorialLabels,
            cardTime = cardTime,
            additionalLabel = additionalLabel,
            editorialMetadata = editorialMetadata,
            cardEditorialMetadata = cardEditorialMetadata,
            channelLabels = channelLabels,
            cardEditorialMetadataRating = cardEditorialMetadataRating,
            editorialMetadataRating = editorialMetadataRating,
        )
    }

    /*
     * Deserializes a JSON object into a TagItem by reading each field safely and logging failures.
     */
    fun deserializeAsTagItem(json: JsonObject, context: JsonDeserializationContext) : TagItem {
        // id, serviceId and cardTime are plain strings.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")

        // The three card strings are independent of the nested fields.
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // cardImages and images come from separate keys and stay as separate lists. Neither one is
        // used as a fallback for the other.
        val cardImages: List<IImage>? = json.safeDeserializeList<IImage>("cardImages", context)

        val images: List<IImage>? = json.safeDeserializeList<IImage>("images", context)

        // A single Link through safeDeserialize.
        val cardLink = json.safeDeserialize<Link>("cardLink", context)

        // A VisualLink list.
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        // previewContext is read here and passed late in the constructor call.
        val previewContext = json.safeDeserialize<PreviewContext>("previewContext", context)

        // Nested tags go back through the context as TagItem, so each related tag is built by
        // whatever TagItem deserializer the context has registered.
        val relatedTags: List<TagItem>? = json.safeDeserializeList<TagItem>("relatedTags", context)

        // CardAttributes is a single object.
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)

        // analyticsContext is passed on unchanged.
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)

        // additionalLabel is a single Label.
        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)

        // Paragraphs are requested as the IItemParagraph interface, so the context must be able to
        // map each element to a concrete type.
        val content: List<IItemParagraph>? = json.safeDeserializeList<IItemParagraph>("content", context)

        // The argument order differs from the order the fields are read, with cardEyelet and
        // previewContext passed late. Match each value to the TagItem parameter position, not to
        // the read sequence above, or fields will be silently swapped.
        return TagItem(id, serviceId, cardTime, cardTitle, cardText, cardLink, cardImages, images, cardCtas, title, url, cardAttributes, analyticsContext,
                        additionalLabel, previewContext, cardEyelet, relatedTags, content)
    }

    /**
     * Builds a TeamItem field by field from the JSON object. Nested objects and lists are handed
     * to the Gson context through the safeDeserialize helpers, so image, link and label types are
     * resolved by whatever adapters that context has registered. The ctas property is read from
     * the "cardCtas" key, not "ctas". score passes an explicit null fallback, so a missing score
     * stays null rather than becoming a number.
     */
    fun deserializeAsTeamItem(json: JsonObject, context: JsonDeserializationContext): TeamItem
            = TeamItem(
        id = json.getStringOr("id"),
        serviceId = json.getStringOr("serviceId"),
        title = json.getStringOr("title"),
        url = json.getStringOr("url"),
        eyelet = json.getStringOr("eyelet"),
        cardTitle = json.getStringOr("cardTitle"),
        cardEyelet = json.getStringOr("cardEyelet"),
        cardText = json.getStringOr("cardText"),
        cardImages = json.safeDeserializeList<IImage>("cardImages", context),
        images = json.safeDeserializeList<IImage>("images", context),
        cardLink = json.safeDeserialize<Link>("cardLink", context),
        cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context),
        cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context),
        analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
        additionalLabel = json.safeDeserialize<Label>("additionalLabel", context),
        score = json.getIntOr("score", null),
        cardTime = json.getStringOr("cardTime")
    )

    /**
     * Builds a [BreakingItem] from the card fields of [json]; a field that is missing or malformed
     * is logged and left null.
     */
    fun deserializeAsBreakingItem(json: JsonObject, context: JsonDeserializationContext): BreakingItem =
        BreakingItem(
            id = json.getStringOr("id"),
            serviceId = json.getStringOr("serviceId"),
            cardTitle = json.getStringOr("cardTitle"),
            cardText = json.getStringOr("cardText"),
            cardImages = json.safeDeserializeList<IImage>("cardImages", context),
            images = json.safeDeserializeList<IImage>("images", context),
            cardLink = json.safeDeserialize<Link>("cardLink", context),
            cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context),
            cardTime = json.getStringOr("cardTime"),
            title = json.getStringOr("title"),
            url = json.getStringOr("url"),
            cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context),
            analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
            additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)
        )


    // Log texts of the place-holder item fields, in the form of the safeDeserialize messages.
    private fun String.emptyListLog(json: JsonObject): String =
        "Deserialize error: Expected elements for list but found empty data\nfor memberName: $this on object:\n$json"

    /**
     * Used when the input was neither empty nor null but still gave no usable entries.
     */
    private fun String.nonListLog(json: JsonObject): String =
        "Deserialize error: Expected elements for list but found wrong data\nfor memberName: $this on object:\n$json"

    /**
     * A throwable with no message gives an empty text after the prefix. For example,
     * "cardLink".failureLog(e, json) with the message "boom" reads "Deserialize error: boom", then
     * "for memberName: cardLink on object:", then the object.
     */
    private fun String.listFailureLog(throwable: Throwable, json: JsonObject): String =
        "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $this on object:\n$json"

    /**
     * Embeds the unexpected value through its string form, so the result depends on that class's
     * toString.
     */
    private fun String.wrongTypeLog(value: Any, json: JsonObject): String =
        "Deserialize error: Unexpected value $value\nfor memberName: $this on object:\n$json"

    /**
     * Produces the same text as listFailureLog. It is used for the single-object fields.
     */
    private fun String.failureLog(throwable: Throwable, json: JsonObject): String =
        "Deserialize error: ${throwable.message ?: ""}\nfor memberName: $this on object:\n$json"

}
