package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getBooleanOr
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.SeriesItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAdvContext
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.utils.filteredLog
import java.util.Date

/**
 * Stateless helper that builds items field by field, so one bad field costs only that field, not
 * the whole item.
 */
class ArticleSourceItemDeserializerHelper {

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
        mainMedia = deserializeOne<IImage>(json, context, "mainMedia"),
        mainPlayable = deserializeOne<IPlayableItem>(json, context, "mainMedia"),
        mainGallery = deserializeOne<GalleryItem>(json, context, "mainMedia"),
        previewContext = deserializeOne<PreviewContext>(json, context, "previewContext"),
        specialTag = deserializeOne<VisualLink>(json, context, "specialTag"),
        subtitle = json.getStringOr("subtitle"),
        tags = deserializeList<String>(json, context, "tags"),
        variant = json.getStringOr("variant"),
        advContext = deserializeOne<ItemAdvContext>(json, context, "advContext"),
        uploadDate = deserializeOne<Date>(json, context, "uploadDate")
    )

    // Deserializes a single field; a value of the wrong type is logged and dropped, errors are logged and give null.
    private inline fun <reified T : Any> deserializeOne(
        json: JsonObject,
        context: JsonDeserializationContext,
        key: String
    ): T? = runCatching {
        // A key that is absent gives a null element, so the field is null without any log line.
        val element = runCatching { json.get(key) }.getOrNull()
        // The result is kept as Any because an adapter for T::class.java may return an object of
        // another type.
        val result: Any? = element?.let { context.deserialize<Any>(it, T::class.java) }
        // A null result counts as a match, so JSON null gives a null field without a log line.
        // This runtime check also lets "mainMedia" be read as IImage, IPlayableItem and
        // GalleryItem, leaving only the types it really is non-null.
        val matches = result == null || result is T
        if (!matches && result != null) {
            // Only a non-null value of the wrong type is logged; an absent or null field is not.
            json.filteredLog("Deserializer") { "Field $key has unexpected value $result in $json" }
        }
        // The cast cannot fail here, since matches proves result is null or a T.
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
        // This return leaves deserializeList itself with null, before any logging, so an absent
        // key is never reported. A JSON null is a JsonNull element, not null, and goes on to the
        // checks below.
        val element = runCatching { json.get(key) }.getOrNull() ?: return null
        // Only a JSON array is walked item by item; any other element is treated as a single
        // entry.
        val result = if (element.isJsonArray) {
            buildList {
                // Items that come back null or not as T are dropped silently; for example ["x",
                // null] of String gives ["x"]. An exception from any one item fails the whole list
                // through the outer runCatching.
                element.asJsonArray.forEach { item ->
                    (context.deserialize<Any>(item, T::class.java) as? T)?.let { add(it) }
                }
            }
        } else {
            // A lone value becomes a one-item list, or an empty one if it is null or not a T.
            listOfNotNull(context.deserialize<Any>(element, T::class.java) as? T)
        }.ifEmpty { null }
        if (result == null) {
            // An empty array or a JSON null is "empty". Anything else that produced nothing had
            // entries that were all dropped.
            val blank = if (element.isJsonArray) element.asJsonArray.isEmpty() else element.isJsonNull
            if (blank) {
                json.filteredLog("Deserializer") { "Field $key is empty in $json" }
            } else {
                // Reached for an array whose items were all rejected, or a single value that was
                // not a T.
                json.filteredLog("Deserializer") { "Field $key has no valid entries in $json" }
            }
        }
        // Exceptions skip this and go to onFailure, which logs them with the key and then returns
        // null.
        result
    }.onFailure { e ->
        json.filteredLog("Deserializer", e) { "Unable to deserialize list field $key in $json" }
    }.getOrNull()

}
