package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.EditorialType
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.util.Date

class ItemDeserializerHelper {

    fun deserializeAsGenericItem(json: JsonObject, context: JsonDeserializationContext): GenericItem {
        val id = json.getStringOr("id")
        val serviceId = json.getStringOr("serviceId")
        val cardEyelet = json.getStringOr("cardEyelet")
        val cardTitle = json.getStringOr("cardTitle")
        val cardText = json.getStringOr("cardText")
        val cardImages = json.safeDeserializeList<IImage>("cardImages", context)
        val images = json.safeDeserializeList<IImage>("images", context)
        // Single objects fall back to null when the key is absent or cannot be read, while list
        // fields come from safeDeserializeList and string fields from getStringOr with their own
        // defaults.
        val link = json.safeDeserialize<Link?>("cardLink", context, null)
        val cardCtas = json.safeDeserializeList<VisualLink>("cardCtas", context)
        val cardBadgeLabel = json.getStringOr("cardBadgeLabel")
        val title = json.getStringOr("title")
        val url = json.getStringOr("url")
        val attributes = json.safeDeserialize<CardAttributes?>("cardAttributes", context, null)
        val analyticsContext = json.safeDeserialize<ItemAnalyticsContext?>("analyticsContext", context, null)
        val cardSubtitles = json.safeDeserializeList<VisualLink>("cardSubtitles", context)
        val cardAdditionalTitles = json.safeDeserializeList<VisualLink>("cardAdditionalTitles", context)
        // Related items are read back through the context as IItem, so each nested entry goes
        // through whatever deserializer is registered for that interface and may itself become a
        // GenericItem.
        val cardRelatedItems = json.safeDeserializeList<IItem>("cardRelatedItems", context)
        val cardLiveUpdates = json.safeDeserializeList<LiveUpdate>("cardLiveUpdates", context)
        val cardPlayer = json.safeDeserialize<CardPlayer?>("cardPlayer", context, null)
        val property = json.getStringOr("property")
        // The "cardTime" value is passed on as the item's duration, not as a point in time.
        val cardTime = json.getStringOr("cardTime")
        val additionalLabel = json.safeDeserialize<Label?>("additionalLabel", context, null)
        val channelLabels = json.safeDeserializeList<LabelReference>("channelLabels", context)
        // The editorial type is parsed from the raw string, so mapping of unknown or missing
        // values is decided by EditorialType.from.
        val editorialType = EditorialType.from(json.getStringOr("editorialType"))
        val rating = json.getStringOr("rating")
        // The JSON key "date" fills editorialDate, while "cardDate" fills date; keep this crossing
        // when renaming either side.
        val editorialDate = json.safeDeserialize<Date?>("date", context, null)
        val cardDate = json.safeDeserialize<Date?>("cardDate", context, null)

        // Several JSON keys land in constructor parameters with other names: cardLink becomes
        // cardLink from link, cardAdditionalTitles becomes additionalTitles, cardRelatedItems
        // becomes relatedItems, cardLiveUpdates becomes liveUpdates, cardPlayer becomes player and
        // rating becomes editorialRating.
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
            additionalTitles = cardAdditionalTitles,
            relatedItems = cardRelatedItems,
            liveUpdates = cardLiveUpdates,
            player = cardPlayer,
            property = property,
            duration = cardTime,
            additionalLabel = additionalLabel,
            channelLabels = channelLabels,
            editorialType = editorialType,
            editorialRating = rating,
            editorialDate = editorialDate,
            date = cardDate
        )
    }
}
