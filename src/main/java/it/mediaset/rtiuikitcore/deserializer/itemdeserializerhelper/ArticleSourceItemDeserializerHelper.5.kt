package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import java.util.Date

/**
 * This class holds no state, so one instance can serve any number of objects.
 */
class ArticleSourceItemDeserializerHelper {

    // Reads the poll-item fields of a JSON object and builds a PollItem from them.
    fun deserializeAsPollItem(
        json: JsonObject,
        context: JsonDeserializationContext
    ): PollItem {
        // Every field below is nullable and read independently, so a missing or malformed key
        // yields null for that field alone instead of failing the whole item.
        val id: String? = json.getStringOr("id")
        val serviceId: String? = json.getStringOr("serviceId")
        val cardTime: String? = json.getStringOr("cardTime")
        val cardEyelet: String? = json.getStringOr("cardEyelet")
        val cardTitle: String? = json.getStringOr("cardTitle")
        val cardText: String? = json.getStringOr("cardText")
        val cardImages: List<IImage>? =
            json.safeDeserializeList<IImage>(context, "cardImages")
        val images: List<IImage>? =
            json.safeDeserializeList<IImage>(context, "images")

        val cardLink: Link? =
            json.safeDeserialize<Link>(context, "cardLink")
        val cardCtas: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>(context, "cardCtas")
        val title: String? = json.getStringOr("title")
        val date: Date? =
            json.safeDeserialize<Date>(context, "date")
        val url: String? = json.getStringOr("url")
        // The JSON key is "cardAttributes" while the local name is attributes, so renaming the key
        // must follow the JSON, not the variable.
        val attributes: CardAttributes? =
            json.safeDeserialize<CardAttributes>(context, "cardAttributes")
        val analyticsContext: ItemAnalyticsContext? =
            json.safeDeserialize<ItemAnalyticsContext>(context, "analyticsContext")
        val additionalLabel: Label? =
            json.safeDeserialize<Label>(context, "additionalLabel")
        val author: Author? =
            json.safeDeserialize<Author>(context, "author")
        val cardAdditionalTitles: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>(context, "cardAdditionalTitles")
        val cardDate: Date? =
            json.safeDeserialize<Date>(context, "cardDate")
        val cardLiveUpdates: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>(context, "cardLiveUpdates")
        val cardPlayer: CardPlayer? =
            json.safeDeserialize<CardPlayer>(context, "cardPlayer")
        val cardSubTitles: List<VisualLink>? =
            json.safeDeserializeList<VisualLink>(context, "cardSubTitles")
        val category: List<Category>? =
            json.safeDeserializeList<Category>(context, "category")
        // The list elements are deserialized through the interface type, so the context's
        // registered adapters decide the concrete paragraph classes.
        val content: List<IItemParagraph>? =
            json.safeDeserializeList<IItemParagraph>(context, "content")
        val liveUpdates: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>(context, "liveUpdates")
        // The interval is read as a plain Int with no unit or range check, so zero, negative or
        // absent values pass through unchanged, absent ones as null.
        val liveUpdatesRefreshInterval: Int? = json.getIntOr("liveUpdatesRefreshInterval")
        val milestones: List<LiveUpdate>? =
            json.safeDeserializeList<LiveUpdate>(context, "milestones")
        val options: List<PollOption>? =
            json.safeDeserializeList<PollOption>(context, "options")
        // "mainMedia" is read once for each type it may hold.
        val mainMedia: IImage? =
            json.safeDeserialize<IImage>(context, "mainMedia")
        // The same "mainMedia" node is deserialized a second time as a playable item, so a single
        // JSON value can fill both this and the image slot.
        val mainMediaPlayable: IPlayableItem? =
            json.safeDeserialize<IPlayableItem>(context, "mainMedia")
        val eyelet: String? = json.getStringOr("eyelet")
        val subtitle: String? = json.getStringOr("subtitle")
        val tags: List<String>? =
            json.safeDeserializeList<String>(context, "tags")
        val variant: String? = json.getStringOr("variant")
        val previewContext: PreviewContext? =
            json.safeDeserialize<PreviewContext>(context, "previewContext")
        val property: String? = json.getStringOr("property")
        val specialTag: VisualLink? =
            json.safeDeserialize<VisualLink>(context, "specialTag")
        // Like the interval, this count is passed on without bounds checking, and it is null when
        // the key is missing.
        val maximumResponses: Int? = json.getIntOr("maximumResponses")
        val status: String? = json.getStringOr("status")
        // This is the third read of "mainMedia", this time as a gallery, read after every other
        // field rather than beside the first two reads. Each of the three reads stands alone, so
        // any subset of the three results may be null.
        val mainMediaGallery: GalleryItem? =
            json.safeDeserialize<GalleryItem>(context, "mainMedia")
        // The arguments are positional and their order differs from the order the fields are read
        // in, for example author is read late but passed third. Any change to the PollItem
        // constructor must be matched here by position, not by name.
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
}
