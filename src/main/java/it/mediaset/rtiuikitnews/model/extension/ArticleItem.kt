/*
 * Wraps an ArticleItem in the card view-model interfaces of the news UI. Each extension returns an
 * anonymous object that holds the article and maps its card fields onto the interface's
 * properties. Almost every property is a getter, so it reads the article again on each access and
 * caches nothing. The breaking-news row is the exception: it copies its values once, when it is
 * built. The mappings share rules: the id falls back to reusableID, the date prefers cardDate,
 * missing lists become empty, most missing titles become empty strings, and only the first card
 * image is used.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel

fun ArticleItem.toBoxNewsCardViewModel() : BoxNewsCardViewModel {
    // Inside the anonymous object `this` means the object, so the receiver is bound to `article`
    // first. Every getter below reads from it. Because nothing is copied here, each getter sees
    // the article's current field values when it is called.
    val article = this
    return object : BoxNewsCardViewModel {
        /**
         * The view model exposes the very article it wraps, so callers can get the source item
         * back from the card.
         */
        override val item: IItem
            get() = article

        override val authorLabel: String?
            get() = article.author?.name

        override val brandReference: String?
            get() = article.cardAttributes?.brandReference

        /**
         * A null collection becomes an empty list, so consumers never need a null check. toList
         * builds a new list on each access.
         */
        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor

        /**
         * Unlike cardAdditionalTitles, this list stays nullable: an absent cardCtas gives null,
         * not an empty list.
         */
        override val cardCtas: List<VisualLink>?
            get() = article.cardCtas?.toList()

        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = article.cardAttributes?.textColor

        /**
         * cardDate takes priority and the article's own date is only the fallback. For example,
         * cardDate = null and date = D gives D. If both are set, cardDate wins.
         */
        override val date: Date?
            get() = article.cardDate ?: article.date

        /**
         * Articles carry no image count or video duration in this mapping, so both properties are
         * fixed at null.
         */
        override val imagesCount: Int?
            get() = null

        /**
         * setOfNotNull turns a missing specialTag into an empty set and a present one into a
         * single-element set. The resulting list therefore has zero or one entries.
         */
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(article.specialTag).toList()

        /**
         * A missing eyelet becomes an empty string, because the interface declares this property
         * non-null.
         */
        override val eyeletLabel: String
            get() = article.cardEyelet ?: ""

        /**
         * Only the first card image is used, passed through excludeDensityForImage. Both a null
         * list and an empty list give null.
         */
        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val link: Link?
            get() = article.link

        override val liveUpdates: List<LiveUpdate>
            get() = article.cardLiveUpdates?.toList() ?: emptyList()

        override val playerInfo: CardPlayer?
            get() = article.cardPlayer

        /**
         * Uses the article id when present and otherwise the item's reusableID. This keeps the
         * value non-null while preferring the server id.
         */
        override val reusableID: String
            get() = article.id ?: article.reusableID

        override val serviceId: String?
            get() = article.serviceId

        /**
         * The flags of cardAttributes are exposed as tags. A missing cardAttributes or a missing
         * flags list both give an empty list.
         */
        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()

        override val template: CardTemplate?
            get() = article.cardAttributes?.template

        override val titleLabel: String
            get() = article.cardTitle ?: ""

        override val variant: CardVariant?
            get() = article.cardAttributes?.variant

        override val videoDuration: String?
            get() = null

        /**
         * Comparing with `== true` folds the null cases into false. A missing cardAttributes,
         * missing flags or absent AUTOPLAY flag all mean no autoplay.
         */
        override val isAutoPlay: Boolean
            get() = article.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }
}

/**
 * Uses a smaller field set than the box-news card: no author, date, dossiers, live updates or
 * player. The template is exposed as cardTemplate and the title as cardTitle.
 */
fun ArticleItem.toFotoLookCardViewModel() : FotoLookCardViewModel {
    val article = this
    return object : FotoLookCardViewModel {
        /**
         * Stored once at construction, unlike the getter form in the box-news card. Both return
         * the same article reference.
         */
        override val item: IItem = article

        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor

        override val cardTemplate: CardTemplate?
            get() = article.cardAttributes?.template

        /**
         * A missing cardTitle becomes an empty string. The non-null interface type requires a
         * value.
         */
        override val cardTitle: String
            get() = article.cardTitle ?: ""

        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = article.cardAttributes?.textColor

        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val link: Link?
            get() = article.link

        override val reusableID: String
            get() = article.id ?: article.reusableID

        override val serviceId: String?
            get() = article.serviceId

        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null
    }
}



/**
 * Builds a text-only hub card: it has no image mapping. It adds the articleType and uses cardText
 * as the description.
 */
fun ArticleItem.toItemHubCardViewModel() : ItemHubCardViewModel {
    val article = this
    return object : ItemHubCardViewModel {
        override val item: IItem
            get() = article

        override val articleType: ArticleType?
            get() = article.articleType

        override val authorLabel: String?
            get() = article.author?.name

        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor

        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = article.cardAttributes?.textColor

        override val date: Date?
            get() = article.cardDate ?: article.date

        /**
         * The description stays null when cardText is absent. There is no empty-string fallback,
         * unlike the title and eyelet.
         */
        override val descriptionLabel: String?
            get() = article.cardText

        override val eyeletLabel: String
            get() = article.cardEyelet ?: ""

        override val link: Link?
            get() = article.link

        override val reusableID: String
            get() = article.id ?: article.reusableID

        override val serviceId: String?
            get() = article.serviceId

        override val titleLabel: String
            get() = article.cardTitle ?: ""

        /**
         * The article mapping supplies no resolver type, so this is always null here.
         */
        override val resolverType: String?
            get() = null

    }
}

/**
 * Maps the same fields, with the same fallbacks, as the foto-look card. Only the target interface
 * differs.
 */
fun ArticleItem.toLighteningCardViewModel() : LighteningCardViewModel {
    val article = this
    return object : LighteningCardViewModel {
        override val item: IItem = article

        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor

        override val cardTemplate: CardTemplate?
            get() = article.cardAttributes?.template

        override val cardTitle: String
            get() = article.cardTitle ?: ""

        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor

        override val customTextColor: String?
            get() = article.cardAttributes?.textColor

        /**
         * As in the other cards, only the first element of cardImages is shown. Null or empty
         * input gives no image.
         */
        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val link: Link?
            get() = article.link

        override val reusableID: String
            get() = article.id ?: article.reusableID

        override val serviceId: String?
            get() = article.serviceId

        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null

    }
}

/**
 * Carries the box-news fields plus a description and a separate timeline link. The link is
 * resolved from two different article fields.
 */
fun ArticleItem.toOpeningSmallCardViewModel() : OpeningSmallCardViewModel {
    val article = this
    return object : OpeningSmallCardViewModel {
        override val item: IItem = article
        override val authorLabel: String?
            get() = article.author?.name
        override val brandReference: String?
            get() = article.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()
        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor
        override val cardCtas: List<VisualLink>?
            get() = article.cardCtas?.toList()
        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = article.cardAttributes?.textColor
        override val date: Date?
            get() = article.cardDate ?: article.date
        override val descriptionLabel: String?
            get() = article.cardText
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(article.specialTag).toList()
        override val eyeletLabel: String
            get() =article.cardEyelet ?: ""
        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = article.link
        override val liveUpdates: List<LiveUpdate>
            get() = article.cardLiveUpdates?.toList() ?: emptyList()
        override val playerInfo: CardPlayer?
            get() = article.cardPlayer
        override val reusableID: String
            get() = article.id ?: article.reusableID
        override val serviceId: String?
            get() = article.serviceId
        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()
        /**
         * The timeline link comes from cardLink. It is separate from the main `link`, which reads
         * article.link, so the two can point to different targets.
         */
        override val timeLineLink: Link?
            get() = article.cardLink
        /**
         * A missing cardTitle gives an empty string so the title slot is always filled.
         */
        override val titleLabel: String
            get() = article.cardTitle ?: ""

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null

        override val isAutoPlay: Boolean
            get() = article.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }
}

/**
 * Keeps the eyelet and title nullable rather than replacing them with empty strings. Several
 * properties carry different names (author, cardFlags, description, dossierLinks) while mapping
 * the same article fields as the other opening cards.
 */
fun ArticleItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel {
    val article = this
    return object : OpeningSpecialCardViewModel {
        override val item: IItem = article
        /**
         * Only the author's name is exposed here, as a String. A missing author gives null.
         */
        override val author: String?
            get() = article.author?.name
        override val brandReference: String?
            get() = article.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()
        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor
        override val cardFlags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()
        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = article.cardAttributes?.textColor
        override val date: Date?
            get() = article.cardDate ?: article.date
        override val description: String?
            get() = article.cardText
        override val dossierLinks: List<VisualLink>
            get() = setOfNotNull(article.specialTag).toList()
        /**
         * Returns null for a missing eyelet. The other opening cards substitute an empty string.
         */
        override val eyelet: String?
            get() = article.cardEyelet
        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = article.link
        override val liveUpdates: List<LiveUpdate>
            get() = article.cardLiveUpdates?.toList() ?: emptyList()
        override val playerInfo: CardPlayer?
            get() = article.cardPlayer

        override val reusableID: String
            get() = article.id ?: article.reusableID
        override val serviceId: String?
            get() = article.serviceId
        override val timeLineLink: Link?
            get() = article.cardLink
        /**
         * Null when cardTitle is absent. The view decides how to show a card without a title.
         */
        override val title: String?
            get() = article.cardTitle
        override val imagesCount: Int?
            get() = null
        override val videoDuration: String?
            get() = null
        override val isAutoPlay: Boolean
            get() = article.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }
}

/**
 * Puts the first card image in backgroundImage and has no separate image property. The other
 * fields follow the opening-small mapping.
 */
fun ArticleItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel {
    val article = this
    return object : OpeningStandardCardViewModel {
        override val item: IItem = article
        override val authorLabel: String?
            get() = article.author?.name
        /**
         * Same first-image rule as elsewhere. A null or empty cardImages leaves the card with no
         * background image.
         */
        override val backgroundImage: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val brandReference: String?
            get() = article.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()
        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = article.cardAttributes?.textColor
        override val date: Date?
            get() = article.cardDate ?: article.date
        override val descriptionLabel: String?
            get() = article.cardText
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(article.specialTag).toList()
        override val eyeletLabel: String
            get() = article.cardEyelet ?: ""
        override val link: Link?
            get() = article.link
        override val liveUpdates: List<LiveUpdate>
            get() = article.cardLiveUpdates?.toList() ?: emptyList()
        override val playerInfo: CardPlayer?
            get() = article.cardPlayer
        override val reusableID: String
            get() = article.id ?: article.reusableID
        override val serviceId: String?
            get() = article.serviceId
        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()
        /**
         * cardLink feeds the timeline link while article.link feeds the main link.
         */
        override val timeLineLink: Link?
            get() = article.cardLink
        override val titleLabel: String
            get() = article.cardTitle ?: ""
        override val imagesCount: Int?
            get() = null
        override val videoDuration: String?
            get() = null
        override val isAutoPlay: Boolean
            get() = article.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }
}

/**
 * Besides the article fields, this card holds mutable UI state: a dark-background flag that the
 * view sets and observes.
 */
fun ArticleItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel {
    val article = this
    return object : SliderItemBoxCardViewModel {
        /**
         * Each view-model instance owns its own flow, starting at false. The state is not shared
         * between cards and is lost when the object is dropped.
         */
        private val _isDarkBackgroundFlow = MutableStateFlow(false)
        /**
         * Callers get a read-only view, so only updateIsDarkBackgroundFlow can change the value.
         * Each access wraps the same underlying state.
         */
        override val isDarkBackgroundFlow: Flow<Boolean>
            get() = _isDarkBackgroundFlow.asStateFlow()
        /**
         * Exposes the whole Author object, not just its name as the other cards do.
         */
        override val author: Author?
            get() = article.author
        override val cardAdditionalTitles: List<VisualLink>
            get() = article.cardAdditionalTitles?.toList() ?: emptyList()
        override val cardBorderColor: String?
            get() = article.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = article.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = article.cardAttributes?.textColor
        /**
         * Only cardDate is used here, with no fallback to the article date. For example, cardDate
         * = null and date = D gives null.
         */
        override val date: Date?
            get() = article.cardDate
        /**
         * The eyelet stays nullable for this card.
         */
        override val eyeletLabel: String?
            get() = article.cardEyelet
        override val image: IImage?
            get() = article.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = article.link
        override val reusableID: String
            get() = article.id ?: article.reusableID
        override val serviceId: String?
            get() = article.serviceId
        override val tags: List<CardFlag>
            get() = article.cardAttributes?.flags?.toList() ?: emptyList()
        override val titleLabel: String
            get() = article.cardTitle ?: ""

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null

        /**
         * Writing the value updates every collector of isDarkBackgroundFlow. As with any
         * StateFlow, setting a value equal to the current one emits nothing.
         */
        override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
            _isDarkBackgroundFlow.value = isDark
        }
    }
}

/**
 * Row of the breaking-news table: title, time, first card image and whether the card is marked
 * ULTIMORA.
 */
fun ArticleItem.toBreakingNewsTableItemViewModel() = object : BreakingNewsTableItemViewModel {
    // These values are captured once, at construction, rather than read on each access. A missing
    // id gives an empty string here, with no fallback to reusableID.
    override val reusableID: String = this@toBreakingNewsTableItemViewModel.id ?: ""
    override val serviceId: String? = this@toBreakingNewsTableItemViewModel.serviceId
    // The row's link comes from cardLink, not article.link.
    override val link: Link? = this@toBreakingNewsTableItemViewModel.cardLink
    override val cardTitle: String? = this@toBreakingNewsTableItemViewModel.cardTitle
    // The time is shown from the card's preformatted cardTime string. No Date formatting happens
    // here.
    override val time: String? = this@toBreakingNewsTableItemViewModel.cardTime
    // This is true only when the variant is exactly ULTIMORA. For example, a null cardAttributes
    // gives null == ULTIMORA, which is false.
    override val isUltimora: Boolean = this@toBreakingNewsTableItemViewModel.cardAttributes?.variant == CardVariant.ULTIMORA
    // Uses the same first-image rule as the other cards. A null or empty cardImages gives no
    // image.
    override val cardImage: IImage? = this@toBreakingNewsTableItemViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
    // The template is passed through from cardAttributes. It is null when the attributes are
    // missing.
    override val template: CardTemplate? = this@toBreakingNewsTableItemViewModel.cardAttributes?.template
}
