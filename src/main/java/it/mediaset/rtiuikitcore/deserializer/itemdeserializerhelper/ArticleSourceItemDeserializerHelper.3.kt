package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Image
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.GalleryType
import java.util.Date

/**
 * Builds a GalleryItem from one article-source JSON object. Every field is read independently, so
 * an absent or malformed key only leaves that argument empty instead of failing the whole item.
 */
class ArticleSourceItemDeserializerHelper {

    /**
     * The constructor arguments are positional, so their order must match the GalleryItem
     * constructor exactly; swapping two same-typed reads such as "cardTitle" and "cardText" would
     * still compile but put the values in the wrong fields.
     */
    fun deserializeAsGalleryItem(json: JsonObject, context: JsonDeserializationContext): GalleryItem {
        // The id falls back to "galleryId" only when "id" yields null, so an object carrying both
        // keys always takes "id". "galleryType" is converted through GalleryType.safeValueOf only
        // when the string is present, so a missing key gives a null type. The same JSON shape is
        // deserialized again as a GalleryItem for "mainMedia", so a nested gallery depends on how
        // the context dispatches that type.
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
}
