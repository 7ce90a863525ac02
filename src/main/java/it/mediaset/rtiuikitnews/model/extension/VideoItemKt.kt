/*
 * Adapts a VideoItem into each of the news card view-model interfaces, with one extension function
 * per card kind, each returning a new anonymous object. Nearly every property is a getter that
 * reads the receiver on each access, so nothing is cached except `item` and the values the video
 * embed sets when it is built. Conventions recur across the mappings: colours, flags and variant
 * come from cardAttributes, and the image is the first of cardImages passed through
 * excludeDensityForImage. Null text and lists become empty values where the interface is non-null,
 * and durations are formatted as two zero-padded parts. The slider mapping is the only one holding
 * mutable state, a dark-background flag exposed as a flow.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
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
import it.mediaset.rtiuikitcore.utils.duration
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.VideoEmbedViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

fun VideoItem.toLighteningCardViewModel() = object : LighteningCardViewModel {

    // Stored once at creation, unlike the getters below, and keeps a reference back to the
    // receiver so consumers can reach the underlying item.
    override val item: IItem = this@toLighteningCardViewModel

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardTemplate: CardTemplate?
        get() = cardAttributes?.template

    // The label is needed here: an unqualified cardTitle would resolve to this override and call
    // its own getter endlessly. With the label, a null title on the item becomes an empty string.
    override val cardTitle: String
        get() = this@toLighteningCardViewModel.cardTitle.orEmpty()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    // Takes only the first image, and a null or empty cardImages gives null. imagesCount below
    // still reports the full size, so a list of 3 images yields one image and a count of 3.
    override val image: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    // Null when cardImages is null and 0 when it is an empty list; the two cases are not merged.
    override val imagesCount: Int?
        get() = cardImages?.size

    override val link: Link?
        get() = cardLink

    // A null id becomes an empty string, so every item without an id reports the same empty
    // identifier.
    override val reusableID: String
        get() = this@toLighteningCardViewModel.id.orEmpty()

    override val serviceId: String?
        get() = this@toLighteningCardViewModel.serviceId

    // A fresh list is built on every read, and a null cardAttributes or null flags both give an
    // empty list.
    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    // The formatted value is null when the item has no duration or when it.duration() returns null.
    // Both parts are zero-padded to two digits, so a pair of 3 and 7 becomes "03:07". Values of
    // 100 or more keep all their digits.
    override val videoDuration: String?
        get() = duration?.let { it.duration()?.let { "%02d:%02d".format(it.first, it.second) } }

}

/**
 * Unlike the lightening card, this box news mapping also exposes author, live updates, player info
 * and autoplay, and it reports no image count.
 */
fun VideoItem.toBoxNewsCardViewModel() = object : BoxNewsCardViewModel {

    override val item: IItem = this@toBoxNewsCardViewModel

    override val authorLabel: String?
        get() = author?.name

    override val brandReference: String?
        get() = cardAttributes?.brandReference

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardCtas: List<VisualLink>?
        get() = this@toBoxNewsCardViewModel.cardCtas?.toList()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    // cardDate wins when present, and only when it is null does the item's own date apply. The
    // label keeps `date` from reading this override itself.
    override val date: Date?
        get() = cardDate ?: this@toBoxNewsCardViewModel.date

    // Holds at most one entry: the set is empty when specialTag is null and holds that tag
    // otherwise, so the result is an empty or single-element list.
    override val dossiers: List<VisualLink>
        get() = buildSet { specialTag?.let { add(it) } }.toList()

    override val eyeletLabel: String
        get() = cardEyelet.orEmpty()

    override val image: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = cardLink

    override val liveUpdates: List<LiveUpdate>
        get() = cardLiveUpdates?.toList().orEmpty()

    // Always null for this card, even when cardImages has entries.
    override val imagesCount: Int?
        get() = null

    override val playerInfo: CardPlayer?
        get() = cardPlayer

    override val reusableID: String
        get() = id.orEmpty()

    override val serviceId: String?
        get() = this@toBoxNewsCardViewModel.serviceId

    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val template: CardTemplate?
        get() = cardAttributes?.template

    override val titleLabel: String
        get() = cardTitle.orEmpty()

    override val variant: CardVariant?
        get() = cardAttributes?.variant

    // Uses the same two-part zero-padded formatting as the lightening card, and is null whenever
    // duration is null or its conversion returns null.
    override val videoDuration: String?
        get() = duration?.let {
            it.duration()?.let { "%02d:%02d".format(it.first, it.second) }
        }

    // Comparing with true turns a missing cardAttributes or flags list into false rather than
    // null. Autoplay is therefore on only when AUTOPLAY is among the flags.
    override val isAutoPlay: Boolean
        get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
}

/**
 * Mirrors the lightening card field for field, including the full image count and the empty-string
 * fallback for the title.
 */
fun VideoItem.toFotoLookCardViewModel() = object : FotoLookCardViewModel {
    override val item: IItem = this@toFotoLookCardViewModel

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardTemplate: CardTemplate?
        get() = cardAttributes?.template

    override val cardTitle: String
        get() = this@toFotoLookCardViewModel.cardTitle.orEmpty()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val image: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val imagesCount: Int?
        get() = cardImages?.size

    override val link: Link?
        get() = cardLink

    override val reusableID: String
        get() = this@toFotoLookCardViewModel.id.orEmpty()

    override val serviceId: String?
        get() = this@toFotoLookCardViewModel.serviceId

    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val videoDuration: String?
        get() = duration?.let { it.duration()?.let { "%02d:%02d".format(it.first, it.second) } }
}

/**
 * This hub mapping carries text, date and links but no image, tags or duration. articleType and
 * resolverType are fixed to null whatever the item holds.
 */
fun VideoItem.toItemHubCardViewModel() = object : ItemHubCardViewModel {
    override val item: IItem = this@toItemHubCardViewModel

    override val authorLabel: String?
        get() = author?.name

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toItemHubCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    // Uses the same cardDate-then-date fallback as the box news card.
    override val date: Date?
        get() = cardDate ?: this@toItemHubCardViewModel.date

    override val descriptionLabel: String?
        get() = cardText

    override val eyeletLabel: String
        get() = cardEyelet.orEmpty()

    override val link: Link?
        get() = cardLink

    override val reusableID: String
        get() = id.orEmpty()

    override val serviceId: String?
        get() = this@toItemHubCardViewModel.serviceId

    override val titleLabel: String
        get() = cardTitle.orEmpty()

    override val articleType: ArticleType?
        get() = null

    override val resolverType: String?
        get() = null
}

/**
 * Combines the box news fields with a descriptionLabel taken from cardText and a timeline link.
 */
fun VideoItem.toOpeningSmallCardViewModel() = object : OpeningSmallCardViewModel {
    override val item: IItem = this@toOpeningSmallCardViewModel

    override val authorLabel: String?
        get() = author?.name

    override val brandReference: String?
        get() = cardAttributes?.brandReference

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardCtas: List<VisualLink>?
        get() = this@toOpeningSmallCardViewModel.cardCtas?.toList()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val date: Date?
        get() = cardDate ?: this@toOpeningSmallCardViewModel.date

    override val descriptionLabel: String?
        get() = cardText

    override val dossiers: List<VisualLink>
        get() = buildSet { specialTag?.let { add(it) } }.toList()

    override val eyeletLabel: String
        get() = cardEyelet.orEmpty()

    override val image: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = cardLink

    override val liveUpdates: List<LiveUpdate>
        get() = cardLiveUpdates?.toList().orEmpty()

    override val imagesCount: Int?
        get() = null

    override val playerInfo: CardPlayer?
        get() = cardPlayer

    override val reusableID: String
        get() = id.orEmpty()

    override val serviceId: String?
        get() = this@toOpeningSmallCardViewModel.serviceId

    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val titleLabel: String
        get() = cardTitle.orEmpty()

    override val videoDuration: String?
        get() = duration?.let {
            it.duration()?.let { "%02d:%02d".format(it.first, it.second) }
        }

    override val isAutoPlay: Boolean
        get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true

    // Returns the same cardLink as link, so the two properties always agree unless one of them is
    // changed alone.
    override val timeLineLink: Link?
        get() = cardLink
}

/**
 * Unlike the other opening cards, this special opening mapping keeps its text nullable rather than
 * substituting empty strings.
 */
fun VideoItem.toOpeningSpecialCardViewModel() = object : OpeningSpecialCardViewModel {
    override val item: IItem = this@toOpeningSpecialCardViewModel

    // Exposes only the author's name. The label reaches the item's Author, since the unqualified
    // name would be this String property.
    override val author: String?
        get() = this@toOpeningSpecialCardViewModel.author?.name

    override val brandReference: String?
        get() = cardAttributes?.brandReference

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardFlags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val date: Date?
        get() = cardDate ?: this@toOpeningSpecialCardViewModel.date

    override val description: String?
        get() = cardText

    override val dossierLinks: List<VisualLink>
        get() = buildSet { specialTag?.let { add(it) } }.toList()

    // Left nullable here, while the small and standard opening cards apply orEmpty to the same
    // cardEyelet.
    override val eyelet: String?
        get() = cardEyelet

    override val image: IImage?
        get() = this@toOpeningSpecialCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    // Unlike the small and standard opening cards, this one reports the real image count.
    override val imagesCount: Int?
        get() = cardImages?.size

    override val link: Link?
        get() = cardLink

    override val liveUpdates: List<LiveUpdate>
        get() = this@toOpeningSpecialCardViewModel.cardLiveUpdates?.toList().orEmpty()

    override val playerInfo: CardPlayer?
        get() = this@toOpeningSpecialCardViewModel.cardPlayer

    override val reusableID: String
        get() = id.orEmpty()

    override val serviceId: String?
        get() = this@toOpeningSpecialCardViewModel.serviceId

    // A missing cardTitle stays null instead of becoming an empty string.
    override val title: String?
        get() = cardTitle

    override val timeLineLink: Link?
        get() = cardLink

    override val videoDuration: String?
        get() = duration?.let {
            it.duration()?.let { "%02d:%02d".format(it.first, it.second) }
        }

    override val isAutoPlay: Boolean
        get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
}

/**
 * Exposes the first image as backgroundImage rather than image, and otherwise matches the small
 * opening card's fields apart from description handling.
 */
fun VideoItem.toOpeningStandardCardViewModel() = object : OpeningStandardCardViewModel {
    override val item: IItem = this@toOpeningStandardCardViewModel

    override val authorLabel: String?
        get() = author?.name

    override val backgroundImage: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val brandReference: String?
        get() = cardAttributes?.brandReference

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val date: Date?
        get() = cardDate ?: this@toOpeningStandardCardViewModel.date

    override val descriptionLabel: String?
        get() = cardText

    override val dossiers: List<VisualLink>
        get() = buildSet { specialTag?.let { add(it) } }.toList()

    override val eyeletLabel: String
        get() = cardEyelet.orEmpty()

    override val link: Link?
        get() = cardLink

    override val liveUpdates: List<LiveUpdate>
        get() = cardLiveUpdates?.toList().orEmpty()

    override val imagesCount: Int?
        get() = null

    override val playerInfo: CardPlayer?
        get() = cardPlayer

    override val reusableID: String
        get() = id.orEmpty()

    override val serviceId: String?
        get() = this@toOpeningStandardCardViewModel.serviceId

    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val titleLabel: String
        get() = cardTitle.orEmpty()

    override val videoDuration: String?
        get() = duration?.let {
            it.duration()?.let { "%02d:%02d".format(it.first, it.second) }
        }

    override val isAutoPlay: Boolean
        get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true

    override val timeLineLink: Link?
        get() = cardLink
}

/**
 * This slider mapping is the only one with state: a boolean flow that callers can set and observe,
 * alongside plain card fields.
 */
fun VideoItem.toSliderItemBoxCardViewModel() = object : SliderItemBoxCardViewModel {

    // Starts false and lives only in this object. Calling toSliderItemBoxCardViewModel again
    // yields a separate flag, reset to false.
    private val _isDarkBackgroundFlow = MutableStateFlow(false)
    // Each read wraps the same backing state in a read-only StateFlow. Collectors from different
    // reads see the same values but cannot set them directly.
    override val isDarkBackgroundFlow: Flow<Boolean>
        get() = _isDarkBackgroundFlow.asStateFlow()

    override val author: Author?
        get() = this@toSliderItemBoxCardViewModel.author

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList().orEmpty()

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    // Unlike the other mappings, there is no fallback to the item's date, so a null cardDate gives
    // null even when date is set.
    override val date: Date?
        get() = cardDate

    override val eyeletLabel: String?
        get() = cardEyelet

    override val image: IImage?
        get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = cardLink

    override val reusableID: String
        get() = this@toSliderItemBoxCardViewModel.id.orEmpty()

    override val serviceId: String?
        get() = this@toSliderItemBoxCardViewModel.serviceId

    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList().orEmpty()

    override val titleLabel: String
        get() = cardTitle.orEmpty()

    override val videoDuration: String?
        get() = duration?.let { it.duration()?.let { "%02d:%02d".format(it.first, it.second) } }

    // This is the only way to change the flag. As with any StateFlow, setting the value it already
    // holds does not emit again to collectors.
    override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
        _isDarkBackgroundFlow.value = isDark
    }

    // Always null for the slider card, whatever cardImages contains.
    override val imagesCount: Int?
        get() = null

}

/**
 * This embed mapping uses property initializers instead of getters. Each value is read from the
 * item once, when the object is built, and later reads return those stored values.
 */
fun VideoItem.toVideoEmbedViewModel() = object : VideoEmbedViewModel {
    // Always null, because no value is taken from the item for this property.
    override val callSign: String? = null
    override val item: IItem = this@toVideoEmbedViewModel
    override val reusableID: String = this@toVideoEmbedViewModel.id.orEmpty()
    override val serviceId: String? = this@toVideoEmbedViewModel.serviceId
    override val link: Link? = this@toVideoEmbedViewModel.cardLink
    override val guid: String? = this@toVideoEmbedViewModel.guid
    // First card image only, computed once, and null when cardImages is null or empty.
    override val keyframeImage: IImage? = cardImages?.firstOrNull()?.excludeDensityForImage()
    // Reads the item's title rather than cardTitle, unlike every card mapping above.
    override val title: String? = this@toVideoEmbedViewModel.title
}
