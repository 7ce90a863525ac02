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
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.Schedule
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import java.util.Date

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
object ItemDeserializerHelper {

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

}
