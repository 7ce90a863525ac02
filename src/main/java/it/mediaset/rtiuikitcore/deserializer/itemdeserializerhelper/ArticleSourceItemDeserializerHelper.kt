package it.mediaset.rtiuikitcore.deserializer.itemdeserializerhelper

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonObject
import it.mediaset.rtiuikitcore.deserializer.getIntOr
import it.mediaset.rtiuikitcore.deserializer.getStringOr
import it.mediaset.rtiuikitcore.deserializer.safeDeserialize
import it.mediaset.rtiuikitcore.deserializer.safeDeserializeList
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.Category
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.ItemAnalyticsContext
import it.mediaset.rtiuikitcore.model.graphql.other.Label
import it.mediaset.rtiuikitcore.model.graphql.other.LabelReference
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PreviewContext
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.type.ArticleType
import java.util.Date

/**
 * Maps an article JSON object onto ArticleItem field by field. Each JSON key has the same name as
 * the constructor argument it fills, so renaming a key on one side means renaming it here as well.
 */
class ArticleSourceItemDeserializerHelper {

    /**
     * Every field is read through the getStringOr, getIntOr and safeDeserialize helpers rather
     * than raw Gson calls, so what a missing or malformed key yields is decided by those helpers.
     * Scalar and object keys are read independently of one another, so the order of the arguments
     * has no effect on the result.
     */
    fun deserializeAsArticleItem(json: JsonObject, context: JsonDeserializationContext): ArticleItem = with(json) {
        // The typed reads go through the given context, so nested types such as IImage,
        // IPlayableItem, IItemParagraph and IItem are resolved by whatever adapters that context
        // has registered. Dates are converted through the same context.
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
            cardSubTitles = safeDeserializeList<VisualLink>("cardSubTitles", context),
            category = safeDeserializeList<Category>("category", context),
            content = safeDeserializeList<IItemParagraph>("content", context),
            date = safeDeserialize<Date>("date", context),
            eyelet = getStringOr("eyelet"),
            liveUpdates = safeDeserializeList<LiveUpdate>("liveUpdates", context),
            liveUpdatesRefreshInterval = getIntOr("liveUpdatesRefreshInterval"),
            milestones = safeDeserializeList<LiveUpdate>("milestones", context),
            // "mainMedia" is read three times, once for each type it may hold
            mainMediaImage = safeDeserialize<IImage>("mainMedia", context),
            mainMediaPlayable = safeDeserialize<IPlayableItem>("mainMedia", context),
            mainMediaGallery = safeDeserialize<GalleryItem>("mainMedia", context),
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
}
