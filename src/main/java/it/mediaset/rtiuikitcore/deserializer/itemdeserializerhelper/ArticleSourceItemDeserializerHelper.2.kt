package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.Date

/**
 * Builds a ContestantItem field by field. A field that is missing, malformed or of an unexpected
 * type is logged and left null, so one bad field never fails the whole item.
 */
class ArticleSourceItemDeserializerHelper {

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

        // The plain scalar fields are read through getStringOr and getIntOr. The structured fields
        // below each go through the same runCatching pattern, kept separate per field so a failure
        // stays local to that field.
        val id: String? = json.getStringOr("id")

        val serviceId: String? = json.getStringOr("serviceId")

        val cardTitle: String? = json.getStringOr("cardTitle")

        val cardText: String? = json.getStringOr("cardText")

        // List pattern, repeated for every list field below. A JSON array is mapped element by
        // element. A single non-array value is wrapped as a one-item list. Elements that
        // deserialize to null or to a type other than IImage are dropped without a log of their
        // own.
        val cardImages: List<IImage>? = runCatching {
            // The inner runCatching covers the lookup only. The outer one catches exceptions
            // thrown by context.deserialize, so a throwing element discards the whole list rather
            // than just that element.
            runCatching { json.get("cardImages") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                else listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                // An empty result becomes null, never an empty list. For example, an array of 3
                // elements where all 3 fail the cast yields null, not emptyList().
                drain.ifEmpty { null } ?: run {
                    // This only picks which message to log. A truly empty array is reported as "No
                    // items", while a non-empty array whose elements were all dropped is reported
                    // as "Could not deserialize". Both cases still produce null.
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
                        json.filteredLog("Deserializer") { "No items for \"cardImages\" in $json" }
                    } else {
                        json.filteredLog("Deserializer") { "Could not deserialize any item of \"cardImages\" in $json" }
                    }
                    null
                }
            }
        }
            .onFailure {
                // Logged with the throwable, unlike the empty-result messages above, so exceptions
                // can be told apart from values that were merely dropped.
                json.filteredLog("Deserializer", it) { "Error while deserializing \"cardImages\" in $json" }
            }
            .getOrNull()

        // Same list pattern as cardImages, applied to the "images" key.
        val images: List<IImage>? = runCatching {
            runCatching { json.get("images") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IImage::class.java) as? IImage }
                else listOfNotNull(context.deserialize<Any?>(element, IImage::class.java) as? IImage)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // Single-object pattern, repeated for every object field below. A non-null result of the
        // wrong type is logged as "Unexpected type" and then turned into null by the safe cast, so
        // the field is never assigned a value of the wrong class.
        val link: Link? =
            runCatching {
                // JSON key "cardLink" feeds the link field; the key and the property name differ.
                runCatching { json.get("cardLink") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, Link::class.java).also {
                        if (it != null && it !is Link) json.filteredLog("Deserializer") {
                            "Unexpected type for \"cardLink\" in $json: $it"
                        }
                    } as? Link
                }
            }
                .onFailure {
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"cardLink\" in $json" }
                }
                .getOrNull()

        // Same list pattern, with VisualLink as the element type.
        val cardCtas: List<VisualLink>? = runCatching {
            runCatching { json.get("cardCtas") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // Same single-object pattern, using CardAttributes.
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

        // Same single-object pattern, using ItemAnalyticsContext.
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

        // cardAdditionalTitles, cardCtas and cardSubTitles all share the VisualLink element type
        // but are read from distinct keys.
        val cardAdditionalTitles: List<VisualLink>? = runCatching {
            runCatching { json.get("cardAdditionalTitles") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // Parsing into Date is left to whatever adapter the context has registered for Date. Any
        // exception it throws is caught below, leaving cardDate null.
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

        // cardLiveUpdates, liveUpdates and milestones all use the LiveUpdate element type, each
        // read from its own key.
        val cardLiveUpdates: List<LiveUpdate>? = runCatching {
            runCatching { json.get("cardLiveUpdates") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        val cardSubTitles: List<VisualLink>? = runCatching {
            runCatching { json.get("cardSubTitles") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, VisualLink::class.java) as? VisualLink }
                else listOfNotNull(context.deserialize<Any?>(element, VisualLink::class.java) as? VisualLink)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // "category" is read as a list even though the key is singular. A lone object is accepted
        // and wrapped as a one-item list.
        val category: List<Category>? = runCatching {
            runCatching { json.get("category") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, Category::class.java) as? Category }
                else listOfNotNull(context.deserialize<Any?>(element, Category::class.java) as? Category)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // The element type is an interface, so which concrete paragraph class comes back depends
        // on the IItemParagraph adapter registered with the context. Results that are not
        // IItemParagraph are dropped.
        val content: List<IItemParagraph>? = runCatching {
            runCatching { json.get("content") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, IItemParagraph::class.java) as? IItemParagraph }
                else listOfNotNull(context.deserialize<Any?>(element, IItemParagraph::class.java) as? IItemParagraph)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // Same handling as cardDate, but read from the "date" key.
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

        val liveUpdates: List<LiveUpdate>? = runCatching {
            runCatching { json.get("liveUpdates") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // Read as a plain Int through getIntOr; there is no range check here.
        val liveUpdatesRefreshInterval: Int? = json.getIntOr("liveUpdatesRefreshInterval")

        val milestones: List<LiveUpdate>? = runCatching {
            runCatching { json.get("milestones") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, LiveUpdate::class.java) as? LiveUpdate }
                else listOfNotNull(context.deserialize<Any?>(element, LiveUpdate::class.java) as? LiveUpdate)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // "mainMedia" is deserialized three separate times: here as IImage, below as
        // IPlayableItem, and last as GalleryItem. Each attempt is independent, so any of image,
        // item and galleryItem can be set or null on its own.
        val image: IImage? =
            runCatching {
                runCatching { json.get("mainMedia") }.getOrNull()?.let { element ->
                    context.deserialize<Any?>(element, IImage::class.java).also {
                        // When the adapter yields some other type for mainMedia, this log fires.
                        // It can fire under the same key message from each of the three mainMedia
                        // reads.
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

        // This is the second read of "mainMedia", as IPlayableItem. A failure or mismatch here
        // leaves item null but does not affect image or galleryItem.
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
                    // Both the message text and the key match the other mainMedia reads, so the
                    // logs alone do not show which target type failed.
                    json.filteredLog("Deserializer", it) { "Error while deserializing \"mainMedia\" in $json" }
                }
                .getOrNull()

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

        // specialTag is a single VisualLink, not a list, unlike the other VisualLink fields.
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

        // The tags are deserialized through the context as String. Non-string results are dropped,
        // and an all-dropped or empty array gives null.
        val tags: List<String>? = runCatching {
            runCatching { json.get("tags") }.getOrNull()?.let { element ->
                val drain = if (element.isJsonArray) element.asJsonArray
                    .mapNotNull { context.deserialize<Any?>(it, String::class.java) as? String }
                else listOfNotNull(context.deserialize<Any?>(element, String::class.java) as? String)
                drain.ifEmpty { null } ?: run {
                    if (if (element.isJsonArray) element.asJsonArray.isEmpty() else element.o()) {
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

        // This is the third read of "mainMedia", as GalleryItem, independent of the two reads
        // above.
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

        // The arguments are positional, so this order must match ContestantItem's constructor
        // exactly. Several neighbours share a type (for example, the String fields and the
        // List<VisualLink> fields), so a swap between them would still compile and silently
        // misassign values.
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

}
