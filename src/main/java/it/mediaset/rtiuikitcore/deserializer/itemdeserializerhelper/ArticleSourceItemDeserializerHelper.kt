/*
 * Builds the item models of the graphql package from Gson JsonObjects during a custom
 * deserialization, handing every nested object or list to the JsonDeserializationContext so the
 * adapters registered for those nested types are used. Most methods follow the same path for each
 * key: look it up, deserialize it to the expected class, keep the result only if it really is that
 * class, and otherwise store null and log why. List fields accept either an array or a single
 * value, drop entries of the wrong type and turn an empty result into null. Some methods delegate
 * these steps to the shared helpers imported from the deserializer package or to the two private
 * inline helpers at the end of the class, while others write the same steps out inline. No method
 * here depends on another having run first, and the class keeps no mutable state between calls.
 */
package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getBooleanOr
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.QuoteItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.SeriesItem
import it.mediaset.rtiuikitcore.model.graphql.item.StaticItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.Media
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.GalleryType
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
import it.mediaset.rtiuikitcore.model.graphql.other.Listing
import it.mediaset.rtiuikitcore.model.graphql.other.CTAItem
import java.util.Date

/**
 * Each public method turns one JsonObject into one item type, using the context of the Gson call
 * in progress so that nested values go through whatever adapters that Gson instance has registered
 * for their classes.
 */
class ArticleSourceItemDeserializerHelper {
    /**
     * Builds an ArticleItem entirely through the shared helpers. Inside with(json) every
     * getStringOr, getIntOr, safeDeserialize and safeDeserializeList call has json as its
     * receiver, so each key is looked up in this object only. For articleType, a null from
     * getStringOr("articleType", null) is replaced by an empty string through the elvis, so
     * ArticleType.safeValueOf always receives a non-null String.
     */
    fun deserializeAsArticleItem(json: JsonObject, context: JsonDeserializationContext): ArticleItem = with(json) {
        // Named arguments, so the order of the lines below need not follow the ArticleItem
        // constructor and can be rearranged freely; apart from the three mainMedia reads, each
        // JSON key has the same spelling as the parameter it fills.
        ArticleItem(
            id = getStringOr("id"),
            serviceId = getStringOr("serviceId"),
            cardTitle = getStringOr("cardTitle"),
            cardText = getStringOr("cardText"),
            cardImages = safeDeserializeList<IImage>("cardImages", context),
            images = safeDeserializeList<IImage>("images", context),
            cardLink = safeDeserialize<Link>("cardLink", context),
            cardCtas = safeDeserializeList<VisualLink>("cardCtas", context),
            cardTime = getStringOr("cardTime"),
            title = getStringOr("title"),
            url = getStringOr("url"),
            cardAttributes = safeDeserialize<CardAttributes>("cardAttributes", context),
            analyticsContext = safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
            additionalLabel = safeDeserialize<Label>("additionalLabel", context),
            author = safeDeserialize<Author>("author", context),
            cardAdditionalTitles = safeDeserializeList<VisualLink>("cardAdditionalTitles", context),
            cardDate = safeDeserialize<Date>("cardDate", context),
            cardEyelet = getStringOr("cardEyelet"),
            cardLiveUpdates = safeDeserializeList<LiveUpdate>("cardLiveUpdates", context),
            cardPlayer = safeDeserialize<CardPlayer>("cardPlayer", context),
            cardSubtitles = safeDeserializeList<VisualLink>("cardSubtitles", context),
            category = safeDeserializeList<Category>("category", context),
            content = safeDeserializeList<IItemParagraph>("content", context),
            date = safeDeserialize<Date>("date", context),
            eyelet = getStringOr("eyelet"),
            liveUpdates = safeDeserializeList<LiveUpdate>("liveUpdates", context),
            liveUpdatesRefreshInterval = getIntOr("liveUpdatesRefreshInterval"),
            milestones = safeDeserializeList<LiveUpdate>("milestones", context),
            // "mainMedia" is read three times, once for each type it may hold
            mainMediaImage = safeDeserialize<IImage>("mainMedia", context),
            mainMediaVideoItem = safeDeserialize<IPlayableItem>("mainMedia", context),
            mainMediaGalleryItem = safeDeserialize<GalleryItem>("mainMedia", context),
            previewContext = safeDeserialize<PreviewContext>("previewContext", context),
            property = getStringOr("property"),
            specialTag = safeDeserialize<VisualLink>("specialTag", context),
            subtitle = getStringOr("subtitle"),
            tags = safeDeserializeList<String>("tags", context),
            variant = getStringOr("variant"),
            cardBadgeLabel = getStringOr("cardBadgeLabel"),
            cardRelatedItems = safeDeserializeList<IItem>("cardRelatedItems", context),
            channelLabels = safeDeserializeList<LabelReference>("channelLabels", context),
            editorialLabels = safeDeserializeList<LabelReference>("editorialLabels", context),
            brandReference = getStringOr("brandReference"),
            articleType = ArticleType.safeValueOf(getStringOr("articleType", null) ?: ""),
        )
    }

    /**
     * Deserializes a [JsonObject] into a [ContestantItem] object.
     *
     * @param json The JsonObject to be deserialized.
     * @param context The deserialization context.
     * @return The deserialized [ContestantItem] object.
     */
    fun deserializeAsContestantItem(
        json: JsonObject,
        context: JsonDeserializationContext

    ): ContestantItem {

        // Unlike the article builder, this method writes every object and list read out by hand.
        // Scalars still come from getStringOr and getIntOr, but each object or list field sits in
        // its own runCatching, so an exception in one field is logged and turns only that field
        // into null; the locals are gathered and passed to the constructor at the end.
        val id: String? = json.getStringOr("id")

        val serviceId: String? = json.getStringOr("serviceId")

        val cardTitle: String? = json.getStringOr("cardTitle")

        val cardText: String? = json.getStringOr("cardText")

        // List pattern repeated by every list field below. When the key is present, an array is
        // deserialized element by element and entries that do not come back as IImage are dropped,
        // while a non-array value is treated as a one-element list. Example: [imageA, imageB]
        // where imageB maps to some other class gives [imageA]; a lone image object gives
        // [thatImage]. If any single context.deserialize call throws, the exception escapes
        // mapNotNull and the outer runCatching discards the whole list, not just that entry.
        val cardImages: List<IImage>? = runCatching {
            // JsonObject.get returns null for an absent key, so the let is skipped and the field
            // is null with nothing logged; an explicit JSON null is present as JsonNull and does
            // enter the block. The inner runCatching turns an exception from the lookup itself
            // into that same silent null.
            runCatching { json.get("cardImages") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                else listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                // ifEmpty maps an empty result to null, and the elvis then runs the logging block,
                // so this field is never an empty list: it holds at least one image or is null.
                drain.ifEmpty { null } ?: run {
                    // The nested if chooses the log message. For an array it asks whether the raw
                    // array had no elements; for a non-array it asks whether the value was JSON
                    // null. So [] or null log the no-items message, while [42] or a lone object
                    // that did not come back as IImage log the could-not-deserialize message.
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"cardImages\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"cardImages\" in $json" }
                    }
                    // This null is the value of the run block and therefore of the whole let,
                    // which keeps the expression a nullable list after the log call.
                    null
                }
            }
        }
            .onFailure {
                // Reached only when something inside the outer block throws, typically
                // context.deserialize raising a JsonParseException on malformed input; the
                // throwable goes to filteredLog with the message, and getOrNull then gives null
                // for this field.
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardImages\" in $json" }
            }
            .getOrNull()

        // Same list handling as cardImages, applied to the "images" key; the two reads are
        // independent, so a failure or empty value in one never affects the other.
        val images: List<IImage>? = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                else listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"images\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"images\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"images\" in $json" }
            }
            .getOrNull()

        // Single-object pattern repeated by every non-list object field below. A present element
        // is deserialized as Link and then narrowed with as?, so a result of any other class
        // becomes null; an absent key skips the let entirely and logs nothing.
        val link: Link? =
            runCatching {
                runCatching { json.get("cardLink") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Link::class.java).also {
                        // The also block only logs and returns its input unchanged. It reports a
                        // non-null result of the wrong class and stays quiet for a null result;
                        // for example, a deserializer that produced a String for cardLink logs the
                        // unexpected-type message, and the as? below then makes the field null.
                        if (it != null && it !is Link) json.filteredLog("Deserializer") {
                            "Unexpected type for \"cardLink\" in $json: $it"
                        }
                    } as? Link
                }
            }
                .onFailure {
                    // Catches what the block throws, in practice a failure inside
                    // context.deserialize, and logs it with the throwable attached; the link is
                    // then null while the other fields are still read.
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"cardLink\" in $json" }
                }
                .getOrNull()

        // Calls to action, read from "cardCtas" with the same array-or-single rules as the image
        // lists; surviving entries keep their JSON order because mapNotNull preserves order.
        val cardCtas: List<VisualLink>? = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"cardCtas\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"cardCtas\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardCtas\" in $json" }
            }
            .getOrNull()

        val cardTime: String? = json.getStringOr("cardTime")

        val title: String? = json.getStringOr("title")

        val url: String? = json.getStringOr("url")

        // Card attributes use the single-object pattern: a result of the wrong class is logged as
        // unexpected and discarded, an exception is logged as an error, and in both cases the
        // constructor receives null for this argument.
        val cardAttributes: CardAttributes? =
            runCatching {
                runCatching { json.get("cardAttributes") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, CardAttributes::class.java).also {
                        if (it != null && it !is CardAttributes) json.filteredLog("Deserializer") {
                            "Unexpected type for \"cardAttributes\" in $json: $it"
                        }
                    } as? CardAttributes
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"cardAttributes\" in $json" }
                }
                .getOrNull()

        // The analytics context is requested as ItemAnalyticsContext; only a result of exactly
        // that type, or a subtype of it, survives the as? cast below.
        val analyticsContext: ItemAnalyticsContext? =
            runCatching {
                runCatching { json.get("analyticsContext") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, ItemAnalyticsContext::class.java)
                        .also {
                            if (it != null && it !is ItemAnalyticsContext) json.filteredLog("Deserializer") {
                                "Unexpected type for \"analyticsContext\" in $json: $it"
                            }
                        } as? ItemAnalyticsContext
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"analyticsContext\" in $json" }
                }
                .getOrNull()

        // additionalLabel is a single Label, not a list, so an array under this key is passed to
        // the context whole rather than split into entries.
        val additionalLabel: Label? =
            runCatching {
                runCatching { json.get("additionalLabel") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Label::class.java).also {
                        if (it != null && it !is Label) json.filteredLog("Deserializer") {
                            "Unexpected type for \"additionalLabel\" in $json: $it"
                        }
                    } as? Label
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"additionalLabel\" in $json" }
                }
                .getOrNull()

        // author is read from the "author" key as one Author object; a wrong-typed result is
        // logged with the value itself via string interpolation, then dropped.
        val author: Author? =
            runCatching {
                runCatching { json.get("author") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Author::class.java).also {
                        if (it != null && it !is Author) json.filteredLog("Deserializer") {
                            "Unexpected type for \"author\" in $json: $it"
                        }
                    } as? Author
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"author\" in $json" }
                }
                .getOrNull()

        // cardAdditionalTitles follows the list pattern with VisualLink entries; its
        // could-not-deserialize message is merely wrapped over several lines, and the condition
        // that chooses it is the same as for the other lists.
        val cardAdditionalTitles: List<VisualLink>? = runCatching {
            runCatching { json.get("cardAdditionalTitles") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"cardAdditionalTitles\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") {
                            "Could not deserialize any item of \"cardAdditionalTitles\" in $json"
                        }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardAdditionalTitles\" in $json" }
            }
            .getOrNull()

        // cardDate is deserialized as java.util.Date through the context, so which textual or
        // numeric forms are accepted depends on how the Gson instance behind the context handles
        // Date; anything that comes back as another class is discarded.
        val cardDate: Date? =
            runCatching {
                runCatching { json.get("cardDate") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Date::class.java).also {
                        if (it != null && it !is Date) json.filteredLog("Deserializer") {
                            "Unexpected type for \"cardDate\" in $json: $it"
                        }
                    } as? Date
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"cardDate\" in $json" }
                }
                .getOrNull()

        val cardEyelet: String? = json.getStringOr("cardEyelet")

        // Card live updates, a list of LiveUpdate; an element the context cannot turn into a
        // LiveUpdate is dropped, and a list with no survivors becomes null with a log line.
        val cardLiveUpdates: List<LiveUpdate>? = runCatching {
            runCatching { json.get("cardLiveUpdates") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"cardLiveUpdates\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") {
                            "Could not deserialize any item of \"cardLiveUpdates\" in $json"
                        }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardLiveUpdates\" in $json" }
            }
            .getOrNull()

        // cardPlayer is one CardPlayer object; a wrong type or an exception both leave the
        // argument null, distinguished only by which message is logged.
        val cardPlayer: CardPlayer? =
            runCatching {
                runCatching { json.get("cardPlayer") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, CardPlayer::class.java).also {
                        if (it != null && it !is CardPlayer) json.filteredLog("Deserializer") {
                            "Unexpected type for \"cardPlayer\" in $json: $it"
                        }
                    } as? CardPlayer
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"cardPlayer\" in $json" }
                }
                .getOrNull()

        // The key is spelled "cardSubTitles" here; JSON member lookup is case-sensitive, so only a
        // member with exactly that spelling fills this field.
        val cardSubTitles: List<VisualLink>? = runCatching {
            runCatching { json.get("cardSubTitles") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"cardSubTitles\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") {
                            "Could not deserialize any item of \"cardSubTitles\" in $json"
                        }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardSubTitles\" in $json" }
            }
            .getOrNull()

        // Categories are collected as a list of Category, so a single category object without an
        // array still yields a one-element list.
        val category: List<Category>? = runCatching {
            runCatching { json.get("category") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, Category::class.java) as? Category }
                else listOfNotNull(context.deserialize<Any?>(element, Category::class.java) as? Category)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"category\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"category\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"category\" in $json" }
            }
            .getOrNull()

        // Content paragraphs are requested as the IItemParagraph interface, so each element must
        // come back from the context as some class implementing it; elements that do not are
        // dropped and the rest keep their order.
        val content: List<IItemParagraph>? = runCatching {
            runCatching { json.get("content") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IItemParagraph::class.java) as? IItemParagraph }
                else listOfNotNull(context.deserialize<Any?>(element, IItemParagraph::class.java) as? IItemParagraph)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"content\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"content\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"content\" in $json" }
            }
            .getOrNull()

        // The item date, read like cardDate but from the "date" key; the two are independent and
        // either can be null without affecting the other.
        val date: Date? =
            runCatching {
                runCatching { json.get("date") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Date::class.java).also {
                        if (it != null && it !is Date) json.filteredLog("Deserializer") {
                            "Unexpected type for \"date\" in $json: $it"
                        }
                    } as? Date
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"date\" in $json" }
                }
                .getOrNull()

        val eyelet: String? = json.getStringOr("eyelet")

        // liveUpdates uses the same element type and rules as cardLiveUpdates, but its own key, so
        // the card list and the full list can differ.
        val liveUpdates: List<LiveUpdate>? = runCatching {
            runCatching { json.get("liveUpdates") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"liveUpdates\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"liveUpdates\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"liveUpdates\" in $json" }
            }
            .getOrNull()

        // Read through getIntOr rather than the context, so no type check or unexpected-type log
        // applies to this value.
        val liveUpdatesRefreshInterval: Int? = json.getIntOr("liveUpdatesRefreshInterval")

        // Milestones are also LiveUpdate objects, read from their own key with the list pattern.
        val milestones: List<LiveUpdate>? = runCatching {
            runCatching { json.get("milestones") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"milestones\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"milestones\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"milestones\" in $json" }
            }
            .getOrNull()

        // First of three reads of "mainMedia": the same element is deserialized once as IImage,
        // once as IPlayableItem and once as GalleryItem, each attempt on its own. Attempts that
        // yield the expected class fill their field and the others become null; each mismatch or
        // exception is logged under the same key name, so one mainMedia value can produce several
        // log lines.
        val image: IImage? =
            runCatching {
                runCatching { json.get("mainMedia") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, IImage::class.java).also {
                        if (it != null && it !is IImage) json.filteredLog("Deserializer") {
                            "Unexpected type for \"mainMedia\" in $json: $it"
                        }
                    } as? IImage
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"mainMedia\" in $json" }
                }
                .getOrNull()

        // Second mainMedia read, asking for the IPlayableItem interface; the local is called item
        // and is passed in the position right after the image in the constructor call.
        val item: IPlayableItem? =
            runCatching {
                runCatching { json.get("mainMedia") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, IPlayableItem::class.java).also {
                        if (it != null && it !is IPlayableItem) json.filteredLog("Deserializer") {
                            "Unexpected type for \"mainMedia\" in $json: $it"
                        }
                    } as? IPlayableItem
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"mainMedia\" in $json" }
                }
                .getOrNull()

        // previewContext is one PreviewContext object handled by the single-object pattern.
        val previewContext: PreviewContext? =
            runCatching {
                runCatching { json.get("previewContext") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, PreviewContext::class.java).also {
                        if (it != null && it !is PreviewContext) json.filteredLog("Deserializer") {
                            "Unexpected type for \"previewContext\" in $json: $it"
                        }
                    } as? PreviewContext
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"previewContext\" in $json" }
                }
                .getOrNull()

        val property: String? = json.getStringOr("property")

        // specialTag is a single VisualLink, unlike cardCtas and the title lists, which hold lists
        // of VisualLink; an array here would be handed to the context whole.
        val specialTag: VisualLink? = runCatching {
            runCatching { json.get("specialTag") }.getOrNull()?.let { element ->
                context.deserialize<Any?>(element, VisualLink::class.java).also {
                    if (it != null && it !is VisualLink) json.filteredLog("Deserializer") {
                        "Unexpected type for \"specialTag\" in $json: $it"
                    }
                } as? VisualLink
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"specialTag\" in $json" }
            }
            .getOrNull()

        val subtitle: String? = json.getStringOr("subtitle")

        // Tags are gathered as String values; elements that the context does not return as a
        // String are skipped, and a list left empty becomes null.
        val tags: List<String>? = runCatching {
            runCatching { json.get("tags") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, String::class.java) as? String }
                else listOfNotNull(context.deserialize<Any?>(element, String::class.java) as? String)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        json.filteredLog("Deserializer") { "No items for \"tags\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"tags\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                json.filteredLog("Deserializer", it) { "Error while deserializing \"tags\" in $json" }
            }
            .getOrNull()

        val variant: String? = json.getStringOr("variant")

        // Third mainMedia read, as GalleryItem. Each read looks the key up again and none uses an
        // earlier result, so where this read sits in the method does not matter, only where
        // galleryItem sits in the constructor call.
        val galleryItem: GalleryItem? =
            runCatching {
                runCatching { json.get("mainMedia") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, GalleryItem::class.java).also {
                        if (it != null && it !is GalleryItem) json.filteredLog("Deserializer") {
                            "Unexpected type for \"mainMedia\" in $json: $it"
                        }
                    } as? GalleryItem
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"mainMedia\" in $json" }
                }
                .getOrNull()

        // Positional arguments: their order must match the ContestantItem constructor parameter by
        // parameter. Many neighbours share a type, such as the String? values or the
        // List<VisualLink>? values, so a swap would still compile but put values into the wrong
        // fields.
        return ContestantItem(
            id,
            serviceId,
            cardTitle,
            cardText,
            cardImages,
            images,
            link,
            cardCtas,
            cardTime,
            title,
            url,
            cardAttributes,
            analyticsContext,
            additionalLabel,
            author,
            cardAdditionalTitles,
            cardDate,
            cardEyelet,
            cardLiveUpdates,
            cardPlayer,
            cardSubTitles,
            category,
            content,
            date,
            eyelet,
            liveUpdates,
            liveUpdatesRefreshInterval,
            milestones,
            image,
            item,
            previewContext,
            property,
            specialTag,
            subtitle,
            tags,
            variant,
            galleryItem
        )
    }

    /**
     * Builds a GalleryItem through the shared helpers with positional arguments, so the order
     * below must follow the GalleryItem constructor exactly, and adjacent String? or list
     * parameters would silently trade values if reordered. Besides the common card fields it reads
     * description, gallery images from two keys, "gallery" as Image and "galleryImages" as IImage,
     * their count and the gallery type.
     */
    fun deserializeAsGalleryItem(json: JsonObject, context: JsonDeserializationContext): GalleryItem {
        // The id falls back to "galleryId" when getStringOr yields null for "id", so either key
        // can identify the gallery, with "id" winning when both are present. Further down,
        // galleryType is converted only when a string is present; a null skips
        // GalleryType.safeValueOf and leaves that argument null.
        return GalleryItem(
            json.getStringOr("id") ?: json.getStringOr("galleryId"),
            json.getStringOr("serviceId"),
            json.getStringOr("cardTitle"),
            json.getStringOr("cardText"),
            json.safeDeserializeList<IImage>("cardImages", context),
            json.safeDeserializeList<IImage>("images", context),
            json.safeDeserialize<Link>("cardLink", context),
            json.safeDeserializeList<VisualLink>("cardCtas", context),
            json.getStringOr("cardTime"),
            json.getStringOr("title"),
            json.getStringOr("url"),
            json.safeDeserialize<CardAttributes>("cardAttributes", context),
            json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context),
            json.safeDeserialize<Label>("additionalLabel", context),
            json.safeDeserialize<Author>("author", context),
            json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context),
            json.safeDeserialize<Date>("cardDate", context),
            json.getStringOr("cardEyelet"),
            json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context),
            json.safeDeserialize<CardPlayer>("cardPlayer", context),
            json.safeDeserializeList<VisualLink>("cardSubTitles", context),
            json.safeDeserializeList<Category>("category", context),
            json.safeDeserializeList<IItemParagraph>("content", context),
            json.safeDeserialize<Date>("date", context),
            json.getStringOr("eyelet"),
            json.safeDeserializeList<LiveUpdate>("liveUpdates", context),
            json.getIntOr("liveUpdatesRefreshInterval"),
            json.safeDeserializeList<LiveUpdate>("milestones", context),
            // "mainMedia" is read three times: as image, as playable item and as gallery
            json.safeDeserialize<IImage>("mainMedia", context),
            json.safeDeserialize<IPlayableItem>("mainMedia", context),
            json.safeDeserialize<GalleryItem>("mainMedia", context),
            json.safeDeserialize<PreviewContext>("previewContext", context),
            json.getStringOr("property"),
            json.safeDeserialize<VisualLink>("specialTag", context),
            json.getStringOr("subtitle"),
            json.safeDeserializeList<String>("tags", context),
            json.getStringOr("variant"),
            json.getStringOr("cardBadgeLabel"),
            json.safeDeserializeList<IItem>("cardRelatedItems", context),
            json.getStringOr("description"),
            json.safeDeserializeList<Image>("gallery", context),
            json.safeDeserializeList<IImage>("galleryImages", context),
            json.getIntOr("galleryImagesCount"),
            json.getStringOr("galleryType")?.let { GalleryType.safeValueOf(it) }
        )
    }

    // Turns a JSON object into a podcast item, reading each property in turn
    // and logging those that fail or have the wrong type.
    private val TAG = "Deserializer"

    /**
     * Builds a PodcastItem with the object and list reads written out inline, in alphabetical
     * order of field name; each read is independent, so their order only affects the order of log
     * lines. Here the JSON lookup is not wrapped in its own runCatching, so an exception from it
     * is caught by the field's runCatching and logged. Podcast-specific values are media,
     * description, duration and durationString.
     */
    fun deserializeAsPodcastItem(json: JsonObject, context: JsonDeserializationContext): PodcastItem {
        // Inside with(json), this refers to the JSON object, so this.get, getStringOr, getIntOr,
        // filteredLog and the $this in every message all act on json rather than on the helper;
        // TAG is still reached as a member of the helper.
        with(json) {
            val analyticsContext = runCatching {
                // this.get returns null for an absent key, so the ?.let skips deserialization,
                // value stays null, the check below is false and the cast gives null, all without
                // logging.
                val value =
                        this.get(
                            "analyticsContext"
                        )
                                ?.let {
                                    // Deserializes into Any? so that a result of any class can be
                                    // inspected before the cast instead of failing at the call.
                                    context.deserialize<Any?>(it, ItemAnalyticsContext::class.java)
                                }
                // Logs the runtime class name of a wrong-typed result; a null value is not
                // reported, since it is what an absent key produces.
                if (value != null && value !is ItemAnalyticsContext) {
                    filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"analyticsContext\" in $this" }
                }

                // as? never throws, so a mismatched value that was logged above ends here as null.
                value as? ItemAnalyticsContext
            }
                    .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"analyticsContext\" in $this: ${it.message}" } }
                    .getOrNull()

            // Same single-object read for "author"; the onFailure message adds it.message, which
            // may be null for exceptions that carry no message.
            val author =
                    runCatching {
                        val value =
                                this.get("author")
                                        ?.let {
                                            context.deserialize<Any?>(it, Author::class.java)
                                        }
                        if (value != null && value !is Author) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"author\" in $this" }
                        }

                        value as? Author
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"author\" in $this: ${it.message}" } }
                            .getOrNull()

            // List read written with a mutable list instead of mapNotNull, but with the same
            // outcome as the other list reads: array elements, or a lone value, are deserialized
            // as VisualLink and only VisualLink instances are kept.
            val cardAdditionalTitles =
                    runCatching {
                        // return@runCatching null leaves only the runCatching lambda, not the
                        // method, so an absent key sets just this field to null, with no log, and
                        // the method goes on to the next field.
                        val raw = this.get("cardAdditionalTitles") ?: return@runCatching null
                        val validList = mutableListOf<VisualLink>()
                        // Elements are handled in JSON order; an element that comes back as
                        // another class, or as null, fails the is check and is skipped, so
                        // [titleA, titleB] with titleB mapping to another class yields [titleA].
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, VisualLink::class.java)
                                if (item is VisualLink) validList.add(item)
                            }
                        } else {
                            // A non-array value is taken as one entry, so a payload may send a
                            // single title object instead of a one-element array.
                            val single = context.deserialize<Any?>(raw, VisualLink::class.java)
                            if (single is VisualLink) validList.add(single)
                        }

                        // takeIf turns an empty list into null, so the item never carries an empty
                        // list for this field.
                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            // isEmpty is JsonArray.isEmpty() used as a Kotlin property; for a
                            // non-array the test is whether the raw value is JSON null. Example:
                            // [] or null give the empty-list log, while [5] or a lone value that
                            // does not map to VisualLink give the no-valid-elements log.
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardAdditionalTitles\" in $this" }
                            } else {
                                filteredLog(
                                        TAG
                                ) { "No valid elements for \"cardAdditionalTitles\" in $this" }
                            }
                        }
                        // Returns the non-empty list or the null chosen above; logging never
                        // changes the value.
                        result
                    }
                            .onFailure {
                                // An exception here, for example from one element's
                                // deserialization, discards every title already collected, because
                                // the mutable list is local to the failed lambda.
                                filteredLog(TAG, it) { "Failed to deserialize list \"cardAdditionalTitles\" in $this: ${it.message}" }
                            }
                            .getOrNull()

            // Card attributes as one CardAttributes object; a present value of another class is
            // logged with its class name and dropped.
            val cardAttributes =
                    runCatching {
                        val value =
                                this.get("cardAttributes")
                                        ?.let { context.deserialize<Any?>(it, CardAttributes::class.java) }
                        if (value != null && value !is CardAttributes) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardAttributes\" in $this" }
                        }

                        value as? CardAttributes
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardAttributes\" in $this: ${it.message}" } }
                            .getOrNull()

            // Calls to action, same list rules as cardAdditionalTitles with VisualLink entries.
            val cardCtas =
                    runCatching {
                        // Absent "cardCtas" leaves the lambda with null and nothing logged,
                        // exactly as for the other list keys.
                        val raw = this.get("cardCtas") ?: return@runCatching null
                        val validList = mutableListOf<VisualLink>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, VisualLink::class.java)
                                if (item is VisualLink) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, VisualLink::class.java)
                            if (single is VisualLink) validList.add(single)
                        }

                        // An empty collection, whether from [] or from entries that all failed the
                        // type check, becomes null here.
                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            // Same choice of message as above: an empty array or JSON null is
                            // reported as empty, anything else as holding no valid elements.
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardCtas\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"cardCtas\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"cardCtas\" in $this: ${it.message}" } }
                            .getOrNull()

            // cardDate is handed to the context as Date; the accepted input forms depend on that
            // Gson instance's Date handling.
            val cardDate =
                    runCatching {
                        val value =
                                this.get(
                                                "cardDate"
                                        )
                                        ?.let {
                                            context.deserialize<Any?>(it, Date::class.java)
                                        }
                        if (value != null && value !is Date) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardDate\" in $this" }
                        }

                        value as? Date
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardDate\" in $this: ${it.message}" } }
                            .getOrNull()

            // Plain strings are read with getStringOr between the object reads; they need no
            // context and no type check.
            val cardEyelet = this.getStringOr("cardEyelet")

            // Card images, a list of IImage, with entries the context returns as other classes
            // skipped.
            val cardImages =
                    runCatching {
                        val raw = this.get("cardImages") ?: return@runCatching null
                        val validList = mutableListOf<IImage>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, IImage::class.java)
                                if (item is IImage) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, IImage::class.java)
                            if (single is IImage) validList.add(single)
                        }

                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"cardImages\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"cardImages\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"cardImages\" in $this: ${it.message}" } }
                            .getOrNull()

            // A single Link for the card; a present element that deserializes to another class is
            // logged and the argument is null.
            val cardLink =
                    runCatching {
                        val value =
                                this.get("cardLink")
                                        ?.let { context.deserialize<Any?>(it, Link::class.java) }
                        if (value != null && value !is Link) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"cardLink\" in $this" }
                        }

                        value as? Link
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"cardLink\" in $this: ${it.message}" } }
                            .getOrNull()

            val cardText = this.getStringOr("cardText")
            val cardTitle = this.getStringOr("cardTitle")

            // The podcast date, read independently of cardDate from its own key.
            val date =
                    runCatching {
                        val value =
                                this.get(
                                                "date"
                                        )
                                        ?.let {
                                            context.deserialize<Any?>(it, Date::class.java)
                                        }
                        if (value != null && value !is Date) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"date\" in $this" }
                        }

                        value as? Date
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"date\" in $this: ${it.message}" } }
                            .getOrNull()

            // description, duration and durationString are podcast-specific; duration comes from
            // getIntOr while durationString is kept as the raw string, so nothing here checks that
            // the two agree.
            val description = this.getStringOr("description")
            val duration = this.getIntOr("duration")
            val durationString = this.getStringOr("durationString")
            val eyelet = this.getStringOr("eyelet")
            // id is read as a plain string; unlike the gallery builder there is no fallback key.
            val id = this.getStringOr("id")

            // media is read as a single Media object; as with the other single reads, a result of
            // another class is logged and dropped.
            val media =
                    runCatching {
                        val value =
                                this.get("media")
                                        ?.let {
                                            context.deserialize<Any?>(it, Media::class.java)
                                        }
                        if (value != null && value !is Media) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"media\" in $this" }
                        }

                        value as? Media
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"media\" in $this: ${it.message}" } }
                            .getOrNull()

            // previewContext follows the single-object pattern; its onFailure is merely split over
            // more lines.
            val previewContext =
                    runCatching {
                        val value =
                                this.get("previewContext")
                                        ?.let { context.deserialize<Any?>(it, PreviewContext::class.java) }
                        if (value != null && value !is PreviewContext) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"previewContext\" in $this" }
                        }

                        value as? PreviewContext
                    }
                            .onFailure {
                                filteredLog(TAG, it) { "Failed to deserialize \"previewContext\" in $this: ${it.message}" }
                            }
                            .getOrNull()

            // serviceId is a plain string read with no further checks.
            val serviceId = this.getStringOr("serviceId")

            // specialTag is one VisualLink, not a list, so only a lone object can fill it.
            val specialTag =
                    runCatching {
                        val value =
                                this.get("specialTag")
                                        ?.let {
                                            context.deserialize<Any?>(it, VisualLink::class.java)
                                        }
                        if (value != null && value !is VisualLink) {
                            filteredLog(TAG) { "Unexpected type ${value.javaClass.name} for \"specialTag\" in $this" }
                        }

                        value as? VisualLink
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize \"specialTag\" in $this: ${it.message}" } }
                            .getOrNull()

            val subtitle = this.getStringOr("subtitle")

            // Tags are collected as String values; an array element that the context does not
            // return as a String is skipped.
            val tags =
                    runCatching {
                        val raw = this.get("tags") ?: return@runCatching null
                        val validList = mutableListOf<String>()
                        if (raw.isJsonArray) {
                            for (element in raw.asJsonArray) {
                                val item = context.deserialize<Any?>(element, String::class.java)
                                if (item is String) validList.add(item)
                            }
                        } else {
                            val single = context.deserialize<Any?>(raw, String::class.java)
                            if (single is String) validList.add(single)
                        }

                        val result = validList.takeIf { it.isNotEmpty() }

                        if (result == null) {
                            val isEmpty = if (raw.isJsonArray) raw.asJsonArray.isEmpty else raw.isJsonNull
                            if (isEmpty) {
                                filteredLog(TAG) { "Empty list for \"tags\" in $this" }
                            } else {
                                filteredLog(TAG) { "No valid elements for \"tags\" in $this" }
                            }
                        }
                        result
                    }
                            .onFailure { filteredLog(TAG, it) { "Failed to deserialize list \"tags\" in $this: ${it.message}" } }
                            .getOrNull()

            // title and url are the last scalars; like the other getStringOr reads they cannot add
            // a log line here.
            val title = this.getStringOr("title")
            val url = this.getStringOr("url")

            // Named arguments, so this alphabetical order need not match the PodcastItem
            // constructor; each local goes to the parameter of the same name.
            return PodcastItem(
                    analyticsContext = analyticsContext,
                    author = author,
                    cardAdditionalTitles = cardAdditionalTitles,
                    cardAttributes = cardAttributes,
                    cardCtas = cardCtas,
                    cardDate = cardDate,
                    cardEyelet = cardEyelet,
                    cardImages = cardImages,
                    cardLink = cardLink,
                    cardText = cardText,
                    cardTitle = cardTitle,
                    date = date,
                    description = description,
                    duration = duration,
                    durationString = durationString,
                    eyelet = eyelet,
                    id = id,
                    media = media,
                    previewContext = previewContext,
                    serviceId = serviceId,
                    specialTag = specialTag,
                    subtitle = subtitle,
                    tags = tags,
                    title = title,
                    url = url,
            )
        }
    }

    /**
     * This class holds no state, so one instance can serve any number of objects.
     */
    // Reads the poll-item fields of a JSON object and builds a PollItem from them.
    fun deserializeAsPollItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): PollItem {
        // Every poll read goes through the shared helpers, one local per field; the locals are
        // computed in an order different from the constructor call below, which is harmless
        // because no read depends on another.
        val id: String? = json.getStringOr("id")
        val serviceId: String? = json.getStringOr("serviceId")
        val cardTime: String? = json.getStringOr("cardTime")
        val cardEyelet: String? = json.getStringOr("cardEyelet")
        val cardTitle: String? = json.getStringOr("cardTitle")
        val cardText: String? = json.getStringOr("cardText")
        // cardImages and images both come from safeDeserializeList with IImage as the element
        // type; how absent, empty or invalid values are treated is up to that helper.
        val cardImages: List<IImage>? =
            json.safeDeserializeList<IImage>("cardImages", context)
        val images: List<IImage>? =
            json.safeDeserializeList<IImage>("images", context)

        // cardLink is a single Link read through safeDeserialize rather than the inline pattern
        // used by other builders.
        val cardLink: Link? =
            json.safeDeserialize<Link>("cardLink", context)
        val cardCtas: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>("cardCtas", context)
        val title: String? = json.getStringOr("title")
        // The poll date is a Date from the "date" key, separate from cardDate further down.
        val date: Date? =
            json.safeDeserialize<Date>("date", context)
        val url: String? = json.getStringOr("url")
        // The local is named attributes but reads the "cardAttributes" key.
        val attributes: CardAttributes? =
            json.safeDeserialize<CardAttributes>("cardAttributes", context)
        val analyticsContext: ItemAnalyticsContext? =
            json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)
        val additionalLabel: Label? =
            json.safeDeserialize<Label>("additionalLabel", context)
        val author: Author? =
            json.safeDeserialize<Author>("author", context)
        val cardAdditionalTitles: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context)
        val cardDate: Date? =
            json.safeDeserialize<Date>("cardDate", context)
        val cardLiveUpdates: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context)
        val cardPlayer: CardPlayer? =
            json.safeDeserialize<CardPlayer>("cardPlayer", context)
        // Reads the key spelled "cardSubTitles"; lookup is case-sensitive, so only that spelling
        // fills this list.
        val cardSubTitles: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>("cardSubTitles", context)
        val category: List<Category>? =
            json.safeDeserializeList<Category>("category", context)
        val content: List<IItemParagraph>? =
            json.safeDeserializeList<IItemParagraph>("content", context)
        val liveUpdates: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>("liveUpdates", context)
        // The refresh interval is an Int? from getIntOr; no range check is applied here.
        val liveUpdatesRefreshInterval: Int? = json.getIntOr("liveUpdatesRefreshInterval")
        val milestones: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>("milestones", context)
        // Poll options, the only poll-specific list, read as PollOption elements.
        val options: List<PollOption>? =
            json.safeDeserializeList<PollOption>("options", context)
        // "mainMedia" is read once for each type it may hold.
        val mainMedia: IImage? =
            json.safeDeserialize<IImage>("mainMedia", context)
        // Second read of mainMedia, as IPlayableItem; the first, above, asked for IImage and the
        // third, further down, asks for GalleryItem, each on a fresh lookup.
        val mainMediaPlayable: IPlayableItem? =
            json.safeDeserialize<IPlayableItem>("mainMedia", context)
        val eyelet: String? = json.getStringOr("eyelet")
        val subtitle: String? = json.getStringOr("subtitle")
        val tags: List<String>? =
            json.safeDeserializeList<String>("tags", context)
        val variant: String? = json.getStringOr("variant")
        val previewContext: PreviewContext? =
            json.safeDeserialize<PreviewContext>("previewContext", context)
        val property: String? = json.getStringOr("property")
        val specialTag: VisualLink? =
            json.safeDeserialize<VisualLink>("specialTag", context)
        // maximumResponses comes through getIntOr and status through getStringOr; status is passed
        // on unchanged, with no check against known values here.
        val maximumResponses: Int? = json.getIntOr("maximumResponses")
        val status: String? = json.getStringOr("status")
        // Third mainMedia read, as GalleryItem; it is computed last and also passed last.
        val mainMediaGallery: GalleryItem? =
            json.safeDeserialize<GalleryItem>("mainMedia", context)
        // Positional arguments, in an order unlike the reads above, for example author third and
        // mainMediaGallery last. It must follow the PollItem constructor, and because many
        // neighbours are String? or List<VisualLink>?, a misordering would compile and silently
        // swap fields.
        return PollItem(
            id,
            serviceId,
            author,
            cardTime,
            cardEyelet,
            cardTitle,
            cardText,
            cardImages,
            cardAdditionalTitles,
            cardDate,
            cardPlayer,
            cardSubTitles,
            cardLiveUpdates,
            cardLink,
            attributes,
            cardCtas,
            category,
            content,
            mainMedia,
            mainMediaPlayable,
            milestones,
            liveUpdates,
            liveUpdatesRefreshInterval,
            images,
            eyelet,
            title,
            subtitle,
            date,
            url,
            tags,
            specialTag,
            property,
            variant,
            previewContext,
            analyticsContext,
            additionalLabel,
            maximumResponses,
            options,
            status,
            mainMediaGallery,
        )
    }

    /**
     * Builds a QuoteItem from the common card fields plus three quote-specific ones. Lists and
     * objects are read inline with the same drop-wrong-types, empty-to-null and log-on-error rules
     * as elsewhere, but the shape tests use Kotlin is-checks against JsonArray and JsonNull
     * instead of isJsonArray and isJsonNull.
     */
    fun deserializeAsQuoteItem(json: JsonObject, context: JsonDeserializationContext): QuoteItem {

        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardTime = json.getStringOr("cardTime")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // Card images as a list: absent key gives null silently, wrong-typed entries are dropped,
        // and an empty outcome is logged and becomes null.
        val cardImages = runCatching {
            runCatching { json.get("cardImages") }.getOrNull()?.let {
                // is JsonArray smart-casts it, and since a JsonArray is iterable over its
                // elements, mapNotNull runs on them directly.
                if (it is JsonArray) {
                    it.mapNotNull { element -> context.deserialize<Any?>(element, IImage::class.java) as? IImage }
                } else {
                    // Any other element, JsonNull included, goes through the single-value branch;
                    // a value that is not an IImage leaves listOfNotNull empty.
                    listOfNotNull(context.deserialize<Any?>(it, IImage::class.java) as? IImage)
                }.takeIf { imageList -> imageList.isNotEmpty() } ?: run {
                    // Picks the log message once the list came out empty: an array with size() ==
                    // 0, or an explicit JSON null, counts as empty input, anything else as input
                    // with no valid item. Example: "cardImages": [] logs the empty-or-null
                    // message, while "cardImages": [7] logs the no-valid-item message if 7 does
                    // not come back as an IImage.
                    if ((it is JsonArray && it.size() == 0) || it is JsonNull) {
                        json.filteredLog("Deserializer") { "cardImages is empty or null in $json" }
                        // Both branches end in null, so an empty list never reaches the QuoteItem.
                        null
                    } else {
                        json.filteredLog("Deserializer") { "cardImages contains no valid item in $json" }
                        null
                    }
                }
            }
        }.onFailure {
            // An exception anywhere in the block, including one element failing to deserialize,
            // discards the whole list and is logged with the throwable.
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardImages in $json" }
        }.getOrNull()
        // Same handling for the "images" key; its messages name images so the two lists can be
        // told apart in logs.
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
        // Single-object read in two steps: the first let deserializes the element, and the second
        // ?.let runs only for a non-null result, so a missing key or a null deserialization gives
        // null with no log.
        val cardLink: Link? = runCatching {
            runCatching { json.get("cardLink") }.getOrNull()?.let {
                context.deserialize<Any?>(it, Link::class.java)
            }?.let { value ->
                value as? Link ?: run {
                    // Reached only when the result is non-null but not a Link; the log names its
                    // runtime class and the run block yields null for the field.
                    json.filteredLog("Deserializer") { "cardLink has unexpected type ${value.javaClass.name} in $json" }
                    null
                }
            }
        }.onFailure {
            json.filteredLog("Deserializer", it) { "Failed to deserialize cardLink in $json" }
        }.getOrNull()
        // Calls to action as a list of VisualLink, handled exactly like the image lists.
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
        // title and url are plain strings read between the object fields.
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        // Card attributes via the two-step single-object read; a different class is logged by name
        // and discarded.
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
        // Analytics context, same two-step read with ItemAnalyticsContext as the expected class.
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
        // additionalLabel is a single Label; the same rules apply as for cardLink.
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
        // The quote's author is read from "quoteAuthor", not "author", and must come back from the
        // context as an Author; a value of another class is logged as unexpected, an exception is
        // logged as a failure, and either way the field is null.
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
        // quoteDate is kept as a plain string, not deserialized to Date as card dates are
        // elsewhere, so whatever format it has is passed through untouched.
        val quoteDate = json.getStringOr("quoteDate")
        val quoteLocation = json.getStringOr("quoteLocation")
        // All eighteen arguments are positional, so they must stay in the QuoteItem constructor
        // order; several neighbours are String?, such as quoteDate and quoteLocation, and swapping
        // them would still compile.
        return QuoteItem(id, serviceId, cardTime, cardEyelet, cardTitle, cardText, cardImages, images, cardLink, cardCtas, title, url, cardAttributes, analyticsContext, additionalLabel, quoteAuthor, quoteDate, quoteLocation)
    }

    /**
     * Builds a [RecipeItem] from [json]. List fields accept either an array or a single value;
     * values of the wrong type are dropped, empty lists become null, and any field that fails
     * to deserialize is logged and left null.
     */
    fun deserializeAsRecipeItem(json: JsonObject, context: JsonDeserializationContext): RecipeItem {
        // Scalar fields come from getStringOr; every object and list field below keeps its
        // runCatching outcome in a separate Result variable, logs exceptionOrNull and then takes
        // getOrNull, which ends in the same value as chaining onFailure and getOrNull.
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")

        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")

        // Card images, built as a list of IImage with the array-or-single rule; the Result holds a
        // non-empty list, null, or the exception.
        val cardImagesResult = runCatching {
            // An absent key makes json.get return null, so the let is skipped and the Result holds
            // null; an exception from the lookup itself is swallowed the same way by the inner
            // runCatching.
            runCatching { json.get("cardImages") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.ifEmpty { null }
                // list is null both for an empty array and for input whose entries all failed the
                // type check; the condition below separates those two cases for the log.
                if (list == null) {
                    // For an array the test is whether it had no elements, for anything else
                    // whether it was JSON null. Example: [] or null log the missing-or-empty
                    // message, while [{}] whose element does not come back as an IImage logs the
                    // no-valid-items message.
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardImages\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardImages\" in $json" }
                    }
                }
                // The let returns list even after logging, so the Result carries either a
                // non-empty list or null.
                list
            }
        }
        // exceptionOrNull is non-null only when the runCatching block threw, for example when the
        // context raises a JsonParseException on a malformed element; one bad element therefore
        // discards the whole list.
        cardImagesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardImages\" in $json: ${it.message}" }
        }
        // getOrNull gives null on failure, so a field that threw and a field that was empty look
        // the same to the RecipeItem; only the log tells them apart.
        val cardImages = cardImagesResult.getOrNull()

        // images repeats the cardImages logic on its own key, with messages that name "images".
        val imagesResult = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IImage::class.java) as? IImage }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"images\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"images\" in $json" }
                    }
                }
                list
            }
        }
        imagesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"images\" in $json: ${it.message}" }
        }
        val images = imagesResult.getOrNull()

        // Single-object pattern: look up, deserialize as Link, log if the result is a different
        // class, then as? Link; an absent key and a null result both give null silently.
        val cardLinkResult = runCatching {
            val value = runCatching { json.get("cardLink") }.getOrNull()?.let { context.deserialize<Any?>(it, Link::class.java) }
            // The check runs before the cast so the offending class name can be logged; the cast
            // alone would only yield null.
            if (value != null && value !is Link) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardLink\" in $json" }
            }
            value as? Link
        }
        // Logs an exception from the Link read together with its message; the value stays null via
        // getOrNull on the next line.
        cardLinkResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardLink\" in $json: ${it.message}" }
        }
        val cardLink = cardLinkResult.getOrNull()

        // Calls to action, with the same list rules and log messages as the image lists but
        // VisualLink entries.
        val cardCtasResult = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardCtas\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardCtas\" in $json" }
                    }
                }
                list
            }
        }
        cardCtasResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardCtas\" in $json: ${it.message}" }
        }
        val cardCtas = cardCtasResult.getOrNull()
        val cardTime = json.getStringOr("cardTime")

        val title = json.getStringOr("title")
        val url = json.getStringOr("url")

        // The Result and local are named attributes, but the JSON key is "cardAttributes".
        val attributesResult = runCatching {
            val value = runCatching { json.get("cardAttributes") }.getOrNull()?.let { context.deserialize<Any?>(it, CardAttributes::class.java) }
            if (value != null && value !is CardAttributes) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardAttributes\" in $json" }
            }
            value as? CardAttributes
        }
        attributesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardAttributes\" in $json: ${it.message}" }
        }
        val attributes = attributesResult.getOrNull()

        // Analytics context as one ItemAnalyticsContext, with the log-then-cast pattern.
        val analyticsContextResult = runCatching {
            val value = runCatching { json.get("analyticsContext") }.getOrNull()?.let { context.deserialize<Any?>(it, ItemAnalyticsContext::class.java) }
            if (value != null && value !is ItemAnalyticsContext) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"analyticsContext\" in $json" }
            }
            value as? ItemAnalyticsContext
        }
        analyticsContextResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"analyticsContext\" in $json: ${it.message}" }
        }
        val analyticsContext = analyticsContextResult.getOrNull()

        // additionalLabel is read as one Label; an array here is not split into entries.
        val additionalLabelResult = runCatching {
            val value = runCatching { json.get("additionalLabel") }.getOrNull()?.let { context.deserialize<Any?>(it, Label::class.java) }
            if (value != null && value !is Label) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"additionalLabel\" in $json" }
            }
            value as? Label
        }
        additionalLabelResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"additionalLabel\" in $json: ${it.message}" }
        }
        val additionalLabel = additionalLabelResult.getOrNull()

        // author is one Author object read from the "author" key.
        val authorResult = runCatching {
            val value = runCatching { json.get("author") }.getOrNull()?.let { context.deserialize<Any?>(it, Author::class.java) }
            if (value != null && value !is Author) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"author\" in $json" }
            }
            value as? Author
        }
        authorResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"author\" in $json: ${it.message}" }
        }
        val author = authorResult.getOrNull()

        // cardAdditionalTitles is a list of VisualLink built with the array-or-single rule.
        val cardAdditionalTitlesResult = runCatching {
            runCatching { json.get("cardAdditionalTitles") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardAdditionalTitles\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardAdditionalTitles\" in $json" }
                    }
                }
                list
            }
        }
        cardAdditionalTitlesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardAdditionalTitles\" in $json: ${it.message}" }
        }
        val cardAdditionalTitles = cardAdditionalTitlesResult.getOrNull()

        // cardDate goes through the context as Date, so the accepted formats are those of the Gson
        // instance behind it.
        val cardDateResult = runCatching {
            val value = runCatching { json.get("cardDate") }.getOrNull()?.let { context.deserialize<Any?>(it, Date::class.java) }
            if (value != null && value !is Date) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardDate\" in $json" }
            }
            value as? Date
        }
        cardDateResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardDate\" in $json: ${it.message}" }
        }
        val cardDate = cardDateResult.getOrNull()
        val cardEyelet = json.getStringOr("cardEyelet")

        // Card live updates are LiveUpdate entries; entries of other classes are dropped without a
        // per-entry log.
        val cardLiveUpdatesResult = runCatching {
            runCatching { json.get("cardLiveUpdates") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardLiveUpdates\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardLiveUpdates\" in $json" }
                    }
                }
                list
            }
        }
        cardLiveUpdatesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardLiveUpdates\" in $json: ${it.message}" }
        }
        val cardLiveUpdates = cardLiveUpdatesResult.getOrNull()

        // cardPlayer is one CardPlayer object; a mismatch is logged with its class name.
        val cardPlayerResult = runCatching {
            val value = runCatching { json.get("cardPlayer") }.getOrNull()?.let { context.deserialize<Any?>(it, CardPlayer::class.java) }
            if (value != null && value !is CardPlayer) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"cardPlayer\" in $json" }
            }
            value as? CardPlayer
        }
        cardPlayerResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardPlayer\" in $json: ${it.message}" }
        }
        val cardPlayer = cardPlayerResult.getOrNull()

        // The key spelling "cardSubTitles" is the one looked up; a member spelled differently
        // leaves this list null with nothing logged.
        val cardSubTitlesResult = runCatching {
            runCatching { json.get("cardSubTitles") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, VisualLink::class.java) as? VisualLink }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"cardSubTitles\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"cardSubTitles\" in $json" }
                    }
                }
                list
            }
        }
        cardSubTitlesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"cardSubTitles\" in $json: ${it.message}" }
        }
        val cardSubTitles = cardSubTitlesResult.getOrNull()

        // Categories are built as a list of Category, accepting one object as a one-item list.
        val categoryResult = runCatching {
            runCatching { json.get("category") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, Category::class.java) as? Category }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, Category::class.java) as? Category)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"category\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"category\" in $json" }
                    }
                }
                list
            }
        }
        categoryResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"category\" in $json: ${it.message}" }
        }
        val category = categoryResult.getOrNull()

        // Content paragraphs are requested as IItemParagraph; each element must come back as some
        // implementation of it to be kept.
        val contentResult = runCatching {
            runCatching { json.get("content") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, IItemParagraph::class.java) as? IItemParagraph }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, IItemParagraph::class.java) as? IItemParagraph)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"content\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"content\" in $json" }
                    }
                }
                list
            }
        }
        contentResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"content\" in $json: ${it.message}" }
        }
        val content = contentResult.getOrNull()

        // The recipe date is read from "date", independently of cardDate.
        val dateResult = runCatching {
            val value = runCatching { json.get("date") }.getOrNull()?.let { context.deserialize<Any?>(it, Date::class.java) }
            if (value != null && value !is Date) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"date\" in $json" }
            }
            value as? Date
        }
        dateResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"date\" in $json: ${it.message}" }
        }
        val date = dateResult.getOrNull()
        val eyelet = json.getStringOr("eyelet")

        // liveUpdates uses LiveUpdate entries from its own key, separate from cardLiveUpdates.
        val liveUpdatesResult = runCatching {
            runCatching { json.get("liveUpdates") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"liveUpdates\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"liveUpdates\" in $json" }
                    }
                }
                list
            }
        }
        liveUpdatesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"liveUpdates\" in $json: ${it.message}" }
        }
        val liveUpdates = liveUpdatesResult.getOrNull()
        // The refresh interval is an Int? from getIntOr, with no range check here.
        val liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval")

        // Milestones are LiveUpdate entries read from the "milestones" key.
        val milestonesResult = runCatching {
            runCatching { json.get("milestones") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, LiveUpdate::class.java) as? LiveUpdate }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"milestones\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"milestones\" in $json" }
                    }
                }
                list
            }
        }
        milestonesResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"milestones\" in $json: ${it.message}" }
        }
        val milestones = milestonesResult.getOrNull()

        // "mainMedia" is read three times, once for each type it may hold
        val mainMediaImageResult = runCatching {
            // Each of the three mainMedia reads calls json.get again and deserializes afresh, so a
            // single object under mainMedia is handed to three deserializers; a wrong-class result
            // in one read is logged as unexpected but does not stop the other two.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, IImage::class.java) }
            if (value != null && value !is IImage) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? IImage
        }
        mainMediaImageResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaImage = mainMediaImageResult.getOrNull()

        val mainMediaPlayableResult = runCatching {
            // The playable result is stored as mainMediaVideoItem, the name of the constructor
            // slot it is passed into.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, IPlayableItem::class.java) }
            if (value != null && value !is IPlayableItem) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? IPlayableItem
        }
        mainMediaPlayableResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaVideoItem = mainMediaPlayableResult.getOrNull()

        val mainMediaGalleryResult = runCatching {
            // Third mainMedia read, as GalleryItem; a mainMedia holding an image will usually log
            // mismatches or errors here, which does not affect the image already read.
            val value = runCatching { json.get("mainMedia") }.getOrNull()?.let { context.deserialize<Any?>(it, GalleryItem::class.java) }
            if (value != null && value !is GalleryItem) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"mainMedia\" in $json" }
            }
            value as? GalleryItem
        }
        mainMediaGalleryResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"mainMedia\" in $json: ${it.message}" }
        }
        val mainMediaGalleryItem = mainMediaGalleryResult.getOrNull()

        // previewContext is one PreviewContext object, handled by the same log-then-cast pattern.
        val previewContextResult = runCatching {
            val value = runCatching { json.get("previewContext") }.getOrNull()?.let { context.deserialize<Any?>(it, PreviewContext::class.java) }
            if (value != null && value !is PreviewContext) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"previewContext\" in $json" }
            }
            value as? PreviewContext
        }
        previewContextResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"previewContext\" in $json: ${it.message}" }
        }
        val previewContext = previewContextResult.getOrNull()
        val property = json.getStringOr("property")

        // specialTag is one VisualLink, not a list.
        val specialTagResult = runCatching {
            val value = runCatching { json.get("specialTag") }.getOrNull()?.let { context.deserialize<Any?>(it, VisualLink::class.java) }
            if (value != null && value !is VisualLink) {
                filteredLog(json, "Deserializer") { "Unexpected type ${value.javaClass.name} for \"specialTag\" in $json" }
            }
            value as? VisualLink
        }
        specialTagResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"specialTag\" in $json: ${it.message}" }
        }
        val specialTag = specialTagResult.getOrNull()

        val subtitle = json.getStringOr("subtitle")

        // Tags are String entries; one bare string is accepted as a one-item list.
        val tagsResult = runCatching {
            runCatching { json.get("tags") }.getOrNull()?.let { element ->
                val list = if (element.isJsonArray) {
                    element.asJsonArray.mapNotNull { item -> context.deserialize<Any?>(item, String::class.java) as? String }
                } else {
                    listOfNotNull(context.deserialize<Any?>(element, String::class.java) as? String)
                }.ifEmpty { null }
                if (list == null) {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull) {
                        filteredLog(json, "Deserializer") { "Missing or empty list for \"tags\" in $json" }
                    } else {
                        filteredLog(json, "Deserializer") { "No valid items for \"tags\" in $json" }
                    }
                }
                list
            }
        }
        tagsResult.exceptionOrNull()?.let {
            filteredLog(json, "Deserializer", it) { "Error deserializing \"tags\" in $json: ${it.message}" }
        }
        val tags = tagsResult.getOrNull()

        val variant = json.getStringOr("variant")

        // cardBadgeLabel, cookingTime, difficulty and preparationTime are all kept as strings from
        // getStringOr, so times and difficulty are not parsed or validated here.
        val cardBadgeLabel = json.getStringOr("cardBadgeLabel")
        val cookingTime = json.getStringOr("cookingTime")
        val difficulty = json.getStringOr("difficulty")
        val preparationTime = json.getStringOr("preparationTime")

        // Positional arguments, so their order must follow the RecipeItem constructor; the last
        // four are all String? and would compile even if swapped.
        return RecipeItem(
            id,
            serviceId,
            cardTitle,
            cardText,
            cardImages,
            images,
            cardLink,
            cardCtas,
            cardTime,
            title,
            url,
            attributes,
            analyticsContext,
            additionalLabel,
            author,
            cardAdditionalTitles,
            cardDate,
            cardEyelet,
            cardLiveUpdates,
            cardPlayer,
            cardSubTitles,
            category,
            content,
            date,
            eyelet,
            liveUpdates,
            liveUpdatesRefreshInterval,
            milestones,
            mainMediaImage,
            mainMediaVideoItem,
            mainMediaGalleryItem,
            previewContext,
            property,
            specialTag,
            subtitle,
            tags,
            variant,
            cardBadgeLabel,
            cookingTime,
            difficulty,
            preparationTime,
        )
    }

    // Reads the fields of a JSON card object, one by one, and builds a StaticItem from them.
    fun deserializeAsStaticItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): StaticItem {
        // StaticItem is built with named arguments whose values are computed inline; each object
        // or list value is a when expression inside runCatching with explicit branches for an
        // absent key, an array, a lone value, a matching type and a mismatched one.
        return StaticItem(
            id = json.getStringOr("id"),
            serviceId = json.getStringOr("serviceId"),
            cardTitle = json.getStringOr("cardTitle"),
            cardText = json.getStringOr("cardText"),
            cardImages = runCatching {
                // when on the looked-up element: null means the key is absent, or the lookup threw
                // and the inner runCatching turned that into null, and this branch returns null
                // with no log.
                when (val cardImagesField = runCatching { json.get("cardImages") }.getOrNull()) {
                    null -> null
                    else -> when {
                        // buildList collects only elements whose deserialized value is an IImage;
                        // the empty else branch is where a wrong-typed or null element is skipped,
                        // so [a, b, c] with b mismatched gives [a, c].
                        cardImagesField.isJsonArray -> buildList<IImage> {
                            for (item in cardImagesField.asJsonArray) {
                                // Deserializes into Any? so that the when can test the actual
                                // class instead of the call failing on a mismatch.
                                when (val objectItem = context.deserialize<Any?>(item, IImage::class.java)) {
                                    is IImage -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardImages item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardImagesField, IImage::class.java)) {
                            is IImage -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        // also runs after ifEmpty, so it sees null exactly when no image survived;
                        // it logs but hands on the value unchanged.
                        if (it == null) {
                            // Explicit null or an empty array log the empty-list message; any
                            // other input that produced no IImage logs the no-valid-items message.
                            if (if (cardImagesField.isJsonArray) cardImagesField.asJsonArray.isEmpty() else cardImagesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardImages\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardImages\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                // Any exception in this field, such as context.deserialize throwing on one array
                // element, lands here; the partly built list is abandoned and the field becomes
                // null via getOrNull.
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardImages\" in $json: ${it.message}" }
            }.getOrNull(),
            images = runCatching {
                // images repeats the cardImages logic on its own key and variable name.
                when (val imagesField = runCatching { json.get("images") }.getOrNull()) {
                    null -> null
                    else -> when {
                        imagesField.isJsonArray -> buildList<IImage> {
                            for (item in imagesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, IImage::class.java)) {
                                    is IImage -> add(objectItem)
                                    else -> {
                                        // unexpected type for images item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(imagesField, IImage::class.java)) {
                            is IImage -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (imagesField.isJsonArray) imagesField.asJsonArray.isEmpty() else imagesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"images\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"images\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"images\" in $json: ${it.message}" }
            }.getOrNull(),
            cardLink = runCatching {
                // Single-object form: a present element is deserialized as Link, and the inner
                // when returns it when it is a Link, otherwise null.
                when (val field = runCatching { json.get("cardLink") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, Link::class.java)) {
                        is Link -> deserialized
                        else -> {
                            // A null result goes unlogged; only a non-null object of another class
                            // is reported, with its class name.
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"cardLink\" in $json"
                                }
                            }
                            // The else branch always ends in null, so a mismatched object never
                            // reaches the StaticItem.
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardLink\" in $json: ${it.message}" }
            }.getOrNull(),
            cardCtas = runCatching {
                // Calls to action as a list of VisualLink under the same when-and-buildList rules.
                when (val cardCtasField = runCatching { json.get("cardCtas") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardCtasField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardCtasField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardCtas item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardCtasField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardCtasField.isJsonArray) cardCtasField.asJsonArray.isEmpty() else cardCtasField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardCtas\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardCtas\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardCtas\" in $json: ${it.message}" }
            }.getOrNull(),
            cardTime = json.getStringOr("cardTime"),
            title = json.getStringOr("title"),
            url = json.getStringOr("url"),
            cardAttributes = runCatching {
                // Card attributes via the single-object when; a mismatch is logged and yields
                // null.
                when (val field = runCatching { json.get("cardAttributes") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, CardAttributes::class.java)) {
                        is CardAttributes -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"cardAttributes\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardAttributes\" in $json: ${it.message}" }
            }.getOrNull(),
            analyticsContext = runCatching {
                // Analytics context via the same when, with ItemAnalyticsContext as the accepted
                // class.
                when (val field = runCatching { json.get("analyticsContext") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, ItemAnalyticsContext::class.java)) {
                        is ItemAnalyticsContext -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"analyticsContext\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"analyticsContext\" in $json: ${it.message}" }
            }.getOrNull(),
            additionalLabel = runCatching {
                // additionalLabel is a single Label handled like cardLink.
                when (val field = runCatching { json.get("additionalLabel") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, Label::class.java)) {
                        is Label -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"additionalLabel\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"additionalLabel\" in $json: ${it.message}" }
            }.getOrNull(),
            author = runCatching {
                // author is read as one Author object from "author".
                when (val field = runCatching { json.get("author") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, Author::class.java)) {
                        is Author -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"author\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"author\" in $json: ${it.message}" }
            }.getOrNull(),
            cardAdditionalTitles = runCatching {
                // cardAdditionalTitles is a list of VisualLink; a lone title object becomes a
                // one-item list.
                when (val cardAdditionalTitlesField = runCatching { json.get("cardAdditionalTitles") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardAdditionalTitlesField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardAdditionalTitlesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardAdditionalTitles item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardAdditionalTitlesField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardAdditionalTitlesField.isJsonArray) cardAdditionalTitlesField.asJsonArray.isEmpty() else cardAdditionalTitlesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardAdditionalTitles\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardAdditionalTitles\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardAdditionalTitles\" in $json: ${it.message}" }
            }.getOrNull(),
            cardDate = runCatching {
                // cardDate is asked for as Date; what the context accepts depends on the Gson Date
                // handling behind it.
                when (val field = runCatching { json.get("cardDate") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, Date::class.java)) {
                        is Date -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"cardDate\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardDate\" in $json: ${it.message}" }
            }.getOrNull(),
            cardEyelet = json.getStringOr("cardEyelet"),
            cardLiveUpdates = runCatching {
                // Card live updates as LiveUpdate entries, dropping others silently and logging
                // only when none survive.
                when (val cardLiveUpdatesField = runCatching { json.get("cardLiveUpdates") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardLiveUpdatesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in cardLiveUpdatesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardLiveUpdates item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardLiveUpdatesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardLiveUpdatesField.isJsonArray) cardLiveUpdatesField.asJsonArray.isEmpty() else cardLiveUpdatesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardLiveUpdates\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardLiveUpdates\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardLiveUpdates\" in $json: ${it.message}" }
            }.getOrNull(),
            cardPlayer = runCatching {
                // cardPlayer is one CardPlayer; a mismatch is logged by class name.
                when (val field = runCatching { json.get("cardPlayer") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, CardPlayer::class.java)) {
                        is CardPlayer -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"cardPlayer\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"cardPlayer\" in $json: ${it.message}" }
            }.getOrNull(),
            cardSubtitles = runCatching {
                // Reads the key "cardSubTitles" but passes the list to the parameter named
                // cardSubtitles; the JSON spelling is what the lookup needs.
                when (val cardSubTitlesField = runCatching { json.get("cardSubTitles") }.getOrNull()) {
                    null -> null
                    else -> when {
                        cardSubTitlesField.isJsonArray -> buildList<VisualLink> {
                            for (item in cardSubTitlesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, VisualLink::class.java)) {
                                    is VisualLink -> add(objectItem)
                                    else -> {
                                        // unexpected type for cardSubTitles item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(cardSubTitlesField, VisualLink::class.java)) {
                            is VisualLink -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (cardSubTitlesField.isJsonArray) cardSubTitlesField.asJsonArray.isEmpty() else cardSubTitlesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"cardSubTitles\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"cardSubTitles\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"cardSubTitles\" in $json: ${it.message}" }
            }.getOrNull(),
            category = runCatching {
                // Categories as a list of Category under the same rules.
                when (val categoryField = runCatching { json.get("category") }.getOrNull()) {
                    null -> null
                    else -> when {
                        categoryField.isJsonArray -> buildList<Category> {
                            for (item in categoryField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, Category::class.java)) {
                                    is Category -> add(objectItem)
                                    else -> {
                                        // unexpected type for category item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(categoryField, Category::class.java)) {
                            is Category -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (categoryField.isJsonArray) categoryField.asJsonArray.isEmpty() else categoryField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"category\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"category\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"category\" in $json: ${it.message}" }
            }.getOrNull(),
            content = runCatching {
                // Content paragraphs must come back as an IItemParagraph implementation to be
                // kept.
                when (val contentField = runCatching { json.get("content") }.getOrNull()) {
                    null -> null
                    else -> when {
                        contentField.isJsonArray -> buildList<IItemParagraph> {
                            for (item in contentField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, IItemParagraph::class.java)) {
                                    is IItemParagraph -> add(objectItem)
                                    else -> {
                                        // unexpected type for content item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(contentField, IItemParagraph::class.java)) {
                            is IItemParagraph -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (contentField.isJsonArray) contentField.asJsonArray.isEmpty() else contentField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"content\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"content\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"content\" in $json: ${it.message}" }
            }.getOrNull(),
            date = runCatching {
                // The item date from "date", independent of cardDate.
                when (val field = runCatching { json.get("date") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, Date::class.java)) {
                        is Date -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"date\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"date\" in $json: ${it.message}" }
            }.getOrNull(),
            eyelet = json.getStringOr("eyelet"),
            liveUpdates = runCatching {
                // liveUpdates uses LiveUpdate entries from its own key.
                when (val liveUpdatesField = runCatching { json.get("liveUpdates") }.getOrNull()) {
                    null -> null
                    else -> when {
                        liveUpdatesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in liveUpdatesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for liveUpdates item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(liveUpdatesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (liveUpdatesField.isJsonArray) liveUpdatesField.asJsonArray.isEmpty() else liveUpdatesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"liveUpdates\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"liveUpdates\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"liveUpdates\" in $json: ${it.message}" }
            }.getOrNull(),
            liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval"),
            milestones = runCatching {
                // Milestones are LiveUpdate entries from the "milestones" key.
                when (val milestonesField = runCatching { json.get("milestones") }.getOrNull()) {
                    null -> null
                    else -> when {
                        milestonesField.isJsonArray -> buildList<LiveUpdate> {
                            for (item in milestonesField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, LiveUpdate::class.java)) {
                                    is LiveUpdate -> add(objectItem)
                                    else -> {
                                        // unexpected type for milestones item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(milestonesField, LiveUpdate::class.java)) {
                            is LiveUpdate -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (milestonesField.isJsonArray) milestonesField.asJsonArray.isEmpty() else milestonesField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"milestones\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"milestones\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"milestones\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaImage = runCatching {
                // First of three mainMedia reads, as IImage; each of the three calls json.get and
                // deserializes on its own.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, IImage::class.java)) {
                        is IImage -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaVideoItem = runCatching {
                // Second mainMedia read, as IPlayableItem; a mismatch here is logged but leaves
                // the image read untouched.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, IPlayableItem::class.java)) {
                        is IPlayableItem -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            mainMediaGalleryItem = runCatching {
                // Third mainMedia read, as GalleryItem, again independent of the other two.
                when (val field = runCatching { json.get("mainMedia") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, GalleryItem::class.java)) {
                        is GalleryItem -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"mainMedia\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"mainMedia\" in $json: ${it.message}" }
            }.getOrNull(),
            previewContext = runCatching {
                // previewContext is one PreviewContext object via the single-object when.
                when (val field = runCatching { json.get("previewContext") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, PreviewContext::class.java)) {
                        is PreviewContext -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"previewContext\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"previewContext\" in $json: ${it.message}" }
            }.getOrNull(),
            property = json.getStringOr("property"),
            specialTag = runCatching {
                // specialTag is one VisualLink; an array under this key is not split.
                when (val field = runCatching { json.get("specialTag") }.getOrNull()) {
                    null -> null
                    else -> when (val deserialized = context.deserialize<Any?>(field, VisualLink::class.java)) {
                        is VisualLink -> deserialized
                        else -> {
                            if (deserialized != null) {
                                filteredLog(json, "Deserializer") {
                                    "Unexpected type ${deserialized.javaClass.name} for \"specialTag\" in $json"
                                }
                            }
                            null
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize \"specialTag\" in $json: ${it.message}" }
            }.getOrNull(),
            subtitle = json.getStringOr("subtitle"),
            tags = runCatching {
                // Tags are String entries; a lone string becomes a one-item list.
                when (val tagsField = runCatching { json.get("tags") }.getOrNull()) {
                    null -> null
                    else -> when {
                        tagsField.isJsonArray -> buildList<String> {
                            for (item in tagsField.asJsonArray) {
                                when (val objectItem = context.deserialize<Any?>(item, String::class.java)) {
                                    is String -> add(objectItem)
                                    else -> {
                                        // unexpected type for tags item; the entry will be skipped
                                    }
                                }
                            }
                        }

                        else -> when (val objectField = context.deserialize<Any?>(tagsField, String::class.java)) {
                            is String -> listOf(objectField)
                            else -> emptyList()
                        }
                    }.ifEmpty { null }.also {
                        if (it == null) {
                            if (if (tagsField.isJsonArray) tagsField.asJsonArray.isEmpty() else tagsField.isJsonNull) {
                                filteredLog(json, "Deserializer") { "Empty list for \"tags\" in $json" }
                            } else {
                                filteredLog(json, "Deserializer") { "No valid items for \"tags\" in $json" }
                            }
                        }
                    }
                }
            }.onFailure {
                filteredLog(
                    json,
                    "Deserializer",
                    it
                ) { "Failed to deserialize list \"tags\" in $json: ${it.message}" }
            }.getOrNull(),
            variant = json.getStringOr("variant")
        )
    }

    /**
     * Reads every field of [json] through [context] and builds a [VideoItem];
     * fields that fail to deserialize are logged and left null.
     */
    fun deserializeAsVideoItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): VideoItem = VideoItem(
        id = json.getStringOr("id"),
        serviceId = json.getStringOr("serviceId"),
        cardEyelet = json.getStringOr("cardEyelet"),
        cardTitle = json.getStringOr("cardTitle"),
        cardText = json.getStringOr("cardText"),
        cardImages = deserializeList<IImage>(json, context, "cardImages"),
        images = deserializeList<IImage>(json, context, "images"),
        cardLink = deserializeOne<Link>(json, context, "cardLink"),
        cardCtas = deserializeList<VisualLink>(json, context, "cardCtas"),
        cardBadgeLabel = json.getStringOr("cardBadgeLabel"),
        title = json.getStringOr("title"),
        description = json.getStringOr("description"),
        url = json.getStringOr("url"),
        date = deserializeOne<Date>(json, context, "date"),
        cardAttributes = deserializeOne<CardAttributes>(json, context, "cardAttributes"),
        analyticsContext = deserializeOne<ItemAnalyticsContext>(json, context, "analyticsContext"),
        cardSubtitles = deserializeList<VisualLink>(json, context, "cardSubtitles"),
        cardAdditionalTitles = deserializeList<VisualLink>(json, context, "cardAdditionalTitles"),
        cardRelatedItems = deserializeList<IItem>(json, context, "cardRelatedItems"),
        cardLiveUpdates = deserializeList<LiveUpdate>(json, context, "cardLiveUpdates"),
        guid = json.getStringOr("guid"),
        duration = json.getIntOr("duration"),
        durationString = json.getStringOr("durationString"),
        cardPlayer = deserializeOne<CardPlayer>(json, context, "cardPlayer"),
        property = json.getStringOr("property"),
        seasonTitle = json.getStringOr("seasonTitle"),
        stationName = json.getStringOr("stationName"),
        editorialType = EditorialType.from(json.getStringOr("editorialType")),
        rating = json.getStringOr("rating"),
        primaryGenre = json.getStringOr("primaryGenre"),
        editorialLabels = deserializeList<LabelReference>(json, context, "editorialLabels"),
        nextVideo = deserializeOne<IItem>(json, context, "nextVideo"),
        cardTime = json.getStringOr("cardTime"),
        additionalLabel = deserializeOne<Label>(json, context, "additionalLabel"),
        lastPublishDate = deserializeOne<Date>(json, context, "lastPublishDate"),
        expirationDate = deserializeOne<Date>(json, context, "expirationDate"),
        year = json.getStringOr("year"),
        cardEditorialMetadata = json.getStringOr("cardEditorialMetadata"),
        editorialMetadata = json.getStringOr("editorialMetadata"),
        audioLanguages = deserializeList<String>(json, context, "audioLanguages"),
        actors = deserializeList<String>(json, context, "actors"),
        directors = deserializeList<String>(json, context, "directors"),
        conductors = deserializeList<String>(json, context, "conductors"),
        subLanguages = deserializeList<String>(json, context, "subLanguages"),
        genres = deserializeList<String>(json, context, "genres"),
        country = json.getStringOr("country"),
        channelLabels = deserializeList<LabelReference>(json, context, "channelLabels"),
        trailer = deserializeOne<VideoItem>(json, context, "trailer"),
        progressPercentage = json.getIntOr("progressPercentage"),
        contentRight = json.getStringOr("contentRight"),
        channelRight = json.getStringOr("channelRight"),
        parentLink = deserializeOne<Link>(json, context, "parentLink"),
        cardEditorialMetadataRating = json.getStringOr("cardEditorialMetadataRating"),
        editorialMetadataRating = json.getStringOr("editorialMetadataRating"),
        castAllowed = json.getBooleanOr("castAllowed"),
        downloadEnabled = json.getBooleanOr("downloadEnabled"),
        series = deserializeOne<SeriesItem>(json, context, "series"),
        author = deserializeOne<Author>(json, context, "author"),
        cardDate = deserializeOne<Date>(json, context, "cardDate"),
        category = deserializeList<Category>(json, context, "category"),
        content = deserializeList<IItemParagraph>(json, context, "content"),
        eyelet = json.getStringOr("eyelet"),
        liveUpdates = deserializeList<LiveUpdate>(json, context, "liveUpdates"),
        liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval"),
        milestones = deserializeList<LiveUpdate>(json, context, "milestones"),
        mainMediaImage = deserializeOne<IImage>(json, context, "mainMedia"),
        mainMediaVideoItem = deserializeOne<IPlayableItem>(json, context, "mainMedia"),
        mainMediaGalleryItem = deserializeOne<GalleryItem>(json, context, "mainMedia"),
        previewContext = deserializeOne<PreviewContext>(json, context, "previewContext"),
        specialTag = deserializeOne<VisualLink>(json, context, "specialTag"),
        subtitle = json.getStringOr("subtitle"),
        tags = deserializeList<String>(json, context, "tags"),
        variant = json.getStringOr("variant"),
        advContext = deserializeOne<ItemAdvContext>(json, context, "advContext"),
        uploadDate = deserializeOne<Date>(json, context, "uploadDate")
    )

    /**
     * Reads every field of [json] through [context] and builds a [StationItem]; fields that fail
     * to deserialize are logged and left null.
     */
    fun deserializeAsStationItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): StationItem = StationItem(
        id = json.getStringOr("id"),
        serviceId = json.getStringOr("serviceId"),
        cardTitle = json.getStringOr("cardTitle"),
        cardText = json.getStringOr("cardText"),
        cardImages = deserializeList<IImage>(json, context, "cardImages"),
        images = deserializeList<IImage>(json, context, "images"),
        cardLink = deserializeOne<Link>(json, context, "cardLink"),
        cardCtas = deserializeList<VisualLink>(json, context, "cardCtas"),
        cardTime = json.getStringOr("cardTime"),
        title = json.getStringOr("title"),
        url = json.getStringOr("url"),
        cardAttributes = deserializeOne<CardAttributes>(json, context, "cardAttributes"),
        analyticsContext = deserializeOne<ItemAnalyticsContext>(json, context, "analyticsContext"),
        additionalLabel = deserializeOne<Label>(json, context, "additionalLabel"),
        author = deserializeOne<Author>(json, context, "author"),
        cardAdditionalTitles = deserializeList<VisualLink>(json, context, "cardAdditionalTitles"),
        cardDate = deserializeOne<Date>(json, context, "cardDate"),
        cardEyelet = json.getStringOr("cardEyelet"),
        cardLiveUpdates = deserializeList<LiveUpdate>(json, context, "cardLiveUpdates"),
        cardPlayer = deserializeOne<CardPlayer>(json, context, "cardPlayer"),
        cardSubtitles = deserializeList<VisualLink>(json, context, "cardSubtitles"),
        category = deserializeList<Category>(json, context, "category"),
        content = deserializeList<IItemParagraph>(json, context, "content"),
        date = deserializeOne<Date>(json, context, "date"),
        eyelet = json.getStringOr("eyelet"),
        liveUpdates = deserializeList<LiveUpdate>(json, context, "liveUpdates"),
        liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval"),
        milestones = deserializeList<LiveUpdate>(json, context, "milestones"),
        mainMediaImage = deserializeOne<IImage>(json, context, "mainMedia"),
        mainMediaVideoItem = deserializeOne<IPlayableItem>(json, context, "mainMedia"),
        mainMediaGalleryItem = deserializeOne<GalleryItem>(json, context, "mainMedia"),
        previewContext = deserializeOne<PreviewContext>(json, context, "previewContext"),
        property = json.getStringOr("property"),
        specialTag = deserializeOne<VisualLink>(json, context, "specialTag"),
        subtitle = json.getStringOr("subtitle"),
        tags = deserializeList<String>(json, context, "tags"),
        variant = json.getStringOr("variant"),
        callSign = json.getStringOr("callSign"),
        advContext = deserializeOne<ItemAdvContext>(json, context, "advContext"),
        listings = deserializeList<Listing>(json, context, "listings"),
        channelLabels = deserializeList<LabelReference>(json, context, "channelLabels"),
        contentRight = json.getStringOr("contentRight"),
        ctaItems = deserializeOne<CTAItem>(json, context, "ctaItems"),
        textForNotSubscribedUser = json.getStringOr("textForNotSubscribedUser"),
        ctaLinkForNotSubscribedUser = deserializeOne<Link>(json, context, "ctaLinkForNotSubscribedUser"),
        showForKids = json.getBooleanOr("showForKids"),
        stationGroups = deserializeList<String>(json, context, "stationGroups"),
        restartEnabled = json.getBooleanOr("restartEnabled"),
        castAllowed = json.getBooleanOr("castAllowed"),
        channelRight = json.getStringOr("channelRight"),
        geographicArea = json.getStringOr("geographicArea")
    )

    /**
     * Reads every field of [json] through [context] and builds a [DossierItem]; fields that fail
     * to deserialize are logged and left null.
     */
    fun deserializeAsDossierItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): DossierItem = DossierItem(
        id = json.getStringOr("id"),
        serviceId = json.getStringOr("serviceId"),
        cardTitle = json.getStringOr("cardTitle"),
        cardText = json.getStringOr("cardText"),
        cardImages = deserializeList<IImage>(json, context, "cardImages"),
        images = deserializeList<IImage>(json, context, "images"),
        cardLink = deserializeOne<Link>(json, context, "cardLink"),
        cardCtas = deserializeList<VisualLink>(json, context, "cardCtas"),
        cardTime = json.getStringOr("cardTime"),
        title = json.getStringOr("title"),
        url = json.getStringOr("url"),
        cardAttributes = deserializeOne<CardAttributes>(json, context, "cardAttributes"),
        analyticsContext = deserializeOne<ItemAnalyticsContext>(json, context, "analyticsContext"),
        additionalLabel = deserializeOne<Label>(json, context, "additionalLabel"),
        author = deserializeOne<Author>(json, context, "author"),
        cardAdditionalTitles = deserializeList<VisualLink>(json, context, "cardAdditionalTitles"),
        cardDate = deserializeOne<Date>(json, context, "cardDate"),
        cardEyelet = json.getStringOr("cardEyelet"),
        cardLiveUpdates = deserializeList<LiveUpdate>(json, context, "cardLiveUpdates"),
        cardPlayer = deserializeOne<CardPlayer>(json, context, "cardPlayer"),
        cardSubtitles = deserializeList<VisualLink>(json, context, "cardSubtitles"),
        category = deserializeList<Category>(json, context, "category"),
        content = deserializeList<IItemParagraph>(json, context, "content"),
        date = deserializeOne<Date>(json, context, "date"),
        eyelet = json.getStringOr("eyelet"),
        liveUpdates = deserializeList<LiveUpdate>(json, context, "liveUpdates"),
        liveUpdatesRefreshInterval = json.getIntOr("liveUpdatesRefreshInterval"),
        milestones = deserializeList<LiveUpdate>(json, context, "milestones"),
        mainMediaImage = deserializeOne<IImage>(json, context, "mainMedia"),
        mainMediaVideoItem = deserializeOne<IPlayableItem>(json, context, "mainMedia"),
        mainMediaGalleryItem = deserializeOne<GalleryItem>(json, context, "mainMedia"),
        previewContext = deserializeOne<PreviewContext>(json, context, "previewContext"),
        property = json.getStringOr("property"),
        specialTag = deserializeOne<VisualLink>(json, context, "specialTag"),
        subtitle = json.getStringOr("subtitle"),
        tags = deserializeList<String>(json, context, "tags"),
        variant = json.getStringOr("variant")
    )

    // Deserializes a single field; a value of the wrong type is logged and dropped, errors are logged and give null.
    private inline fun <reified T : Any> deserializeOne(
        json: JsonObject,
        context: JsonDeserializationContext,
        key: String
    ): T? = runCatching {
        // The lookup has its own runCatching, so a lookup failure becomes a missing element rather
        // than an error log; a missing element leaves result null.
        val element = runCatching { json.get(key) }.getOrNull()
        // T::class.java works because T is reified: the inline body is copied into each call site
        // with the real type, so deserializeOne<Link> asks the context for Link and the is T check
        // below tests against Link.
        val result: Any? = element?.let { context.deserialize<Any>(it, T::class.java) }
        // matches is true for a null result as well as for a T, so absent and null values give
        // null without logging; only a non-null result of another class fails.
        val matches = result == null || result is T
        if (!matches && result != null) {
            // Logs the mismatched value itself, through its string form, together with the key and
            // the whole object.
            json.filteredLog("Deserializer") { "Field $key has unexpected value $result in $json" }
        }
        // The cast result as T? cannot fail here, because matches guarantees result is null or a
        // T; every other case returns null.
        if (matches) result as T? else null
    }.onFailure { e ->
        json.filteredLog("Deserializer", e) { "Unable to deserialize field $key in $json" }
    }.getOrNull()

    // Deserializes an array field (or a single value as a one-item list); an empty result becomes null and is logged.
    private inline fun <reified T : Any> deserializeList(
        json: JsonObject,
        context: JsonDeserializationContext,
        key: String
    ): List<T>? = runCatching {
        // runCatching is inline, so return null here exits deserializeList itself, not just the
        // lambda: an absent key returns null at once, skipping both the empty-result log below and
        // onFailure.
        val element = runCatching { json.get(key) }.getOrNull() ?: return null
        val result = if (element.isJsonArray) {
            // buildList takes its element type from the declared List<T> return; each element is
            // cast with as? T and only successful casts are added, keeping JSON order.
            buildList {
                element.asJsonArray.forEach { item ->
                    (context.deserialize<Any>(item, T::class.java) as? T)?.let { add(it) }
                }
            }
        } else {
            // A non-array value, JsonNull included, is treated as one candidate and wrapped in a
            // one-item list when it casts to T.
            listOfNotNull(context.deserialize<Any>(element, T::class.java) as? T)
        }.ifEmpty { null }
        if (result == null) {
            // blank separates empty input from invalid input: [] or null give the empty log, while
            // [1, 2] with neither element a T, or a lone object of the wrong class, give the
            // no-valid-entries log.
            val blank = if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull
            if (blank) {
                json.filteredLog("Deserializer") { "Field $key is empty in $json" }
            } else {
                json.filteredLog("Deserializer") { "Field $key has no valid entries in $json" }
            }
        }
        // Non-empty lists are returned as built, so a caller never gets an empty list from this
        // helper, only a list with entries or null.
        result
    }.onFailure { e ->
        json.filteredLog("Deserializer", e) { "Unable to deserialize list field $key in $json" }
    }.getOrNull()
}
