package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.SeasonItem
import it.mediaset.rtiuikitcore.model.graphql.item.SeriesItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.util.Date

/**
 * The helper holds no state, so one instance can be shared across calls and threads.
 */
class ItemDeserializerHelper {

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
        val serviceId = json.getStringOr("serviceId")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        // Each field is read on its own; a failure is logged and leaves the field null
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        // IImage is an interface as well, so the context needs a registered adapter for it. Both
        // image lists go through that same adapter.
        val images = json.safeDeserializeList<IImage>("images", context)
        val cardLink = json.safeDeserialize<Link>("cardLink", context)
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        val cardEyelet = json.getStringOr("cardEyelet")
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        val cardAttributes = json.safeDeserialize<CardAttributes>("cardAttributes", context)
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext>("analyticsContext", context)
        val cardSubtitles = json.safeDeserializeList<VisualLink>("cardSubtitles", context)
        val cardAdditionalTitles = json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context)
        // IItem is an interface, so Gson cannot build it by reflection; the context must have a
        // type adapter registered for IItem. That adapter may call back into this helper for
        // nested series items.
        val cardRelatedItems = json.safeDeserializeList<IItem>("cardRelatedItems", context)
        val cardLiveUpdates = json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context)
        val guid = json.getStringOr("guid")
        val duration = json.getIntOr("duration")
        val cardPlayer = json.safeDeserialize<CardPlayer>("cardPlayer", context)
        val property = json.getStringOr("property")
        // The Date is parsed by the context, so it follows the date format or adapter the Gson
        // instance was built with. A format change there changes this field.
        val lastPublishDate = json.safeDeserialize<Date>("lastPublishDate", context)
        val channelName = json.getStringOr("channelName")
        val rating = json.getStringOr("rating")
        val primaryGenre = json.getStringOr("primaryGenre")
        // season and selectedSeason are read separately from seasons. Nothing here checks that
        // either of them appears in the seasons list.
        val season = json.safeDeserialize<SeasonItem>("season", context)
        val selectedSeason = json.safeDeserialize<SeasonItem>("selectedSeason", context)
        val seasons = json.safeDeserializeList<SeasonItem>("seasons", context)
        val facebookPageUrl = json.getStringOr("facebookPageUrl")
        val twitterId = json.getStringOr("twitterId")
        val instagramId = json.getStringOr("instagramId")
        val editorialLabels = json.safeDeserializeList<LabelReference>("editorialLabels", context)
        val cardTime = json.getStringOr("cardTime")
        val additionalLabel = json.safeDeserialize<Label>("additionalLabel", context)
        val editorialMetadata = json.getStringOr("editorialMetadata")
        val cardEditorialMetadata = json.getStringOr("cardEditorialMetadata")
        val channelLabels = json.safeDeserializeList<LabelReference>("channelLabels", context)
        val cardEditorialMetadataRating = json.getStringOr("cardEditorialMetadataRating")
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
            lastPublishDate = lastPublishDate,
            channelName = channelName,
            rating = rating,
            primaryGenre = primaryGenre,
            season = season,
            selectedSeason = selectedSeason,
            seasons = seasons,
            facebookPageUrl = facebookPageUrl,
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
}
