/*
 * Adapts a PodcastItem to each card view-model interface the news UI renders, with one extension
 * function per card type. Each function returns an anonymous object whose properties are getters
 * over the receiver, so apart from the slider's dark-background flag nothing is copied at creation
 * and every read reflects the receiver's fields at that moment. Most adapters share the same
 * fallbacks: reusableID takes id, then serviceId, then an empty string. The image is the first
 * card image passed through excludeDensityForImage, and colors, flags, template and brand text
 * come from cardAttributes. Fields with no podcast source, such as image count, video duration,
 * player info and live updates, are fixed to null, false or empty.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.Media
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PodcastCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Wraps the podcast as a box news card. Unlike the slider adapter, date falls back to the
 * podcast's own date when cardDate is null. Eyelet and title become empty strings rather than
 * null.
 */
fun PodcastItem.toBoxNewsCardViewModel() = object : BoxNewsCardViewModel {
    override val authorLabel: String? get() = author?.name
    override val brandReference: String? get() = cardAttributes?.brandReference

    // toList builds a new list on every read, so each caller gets a separate list. A null cardCtas
    // stays null here instead of becoming an empty list as cardAdditionalTitles does.
    override val cardCtas: List<VisualLink>? get() = this@toBoxNewsCardViewModel.cardCtas?.toList()
    override val customTextColor: String? get() = cardAttributes?.textColor

    override val eyeletLabel: String get() = cardEyelet ?: ""

    // Takes only the first card image. A null or empty cardImages list gives null, so the card
    // gets no image.
    override val image: IImage? get() = cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link? get() = cardLink
    // Key for view reuse: id wins, then serviceId, then an empty string. For example, id null and
    // serviceId "s1" gives "s1". When both are null, every such card shares the empty key.
    override val reusableID: String get() = id ?: serviceId ?: ""
    override val titleLabel: String get() = cardTitle ?: ""
    // Exposes the podcast itself, so callers can reach fields the card interface does not carry.
    override val item: IItem get() = this@toBoxNewsCardViewModel

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList() ?: listOf()

    // Wraps the optional specialTag in a list of zero or one element. A null tag gives an empty
    // list, never a list holding null.
    override val dossiers: List<VisualLink>
        get() = listOf(specialTag).filterNotNull()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    // cardDate is preferred; the podcast's own date is used only when cardDate is null.
    override val date: Date?
        get() = cardDate ?: this@toBoxNewsCardViewModel.date

    // A missing cardAttributes and a missing flags collection both give an empty list.
    override val tags: List<CardFlag>
        get() = cardAttributes?.flags?.toList() ?: emptyList()

    // Unqualified serviceId elsewhere in this object resolves to this override, which forwards to
    // the receiver, so both readings give the same value.
    override val serviceId: String? get() = this@toBoxNewsCardViewModel.serviceId

    override val template: CardTemplate?
        get() = cardAttributes?.template

    override val variant: CardVariant?
        get() = cardAttributes?.variant

    // Podcasts supply no image count, live updates, video duration or player, so these are fixed.
    // Autoplay is off here even if cardAttributes carries the AUTOPLAY flag, unlike the opening
    // special and standard adapters.
    override val imagesCount: Int?
        get() = null

    override val liveUpdates: List<LiveUpdate>
        get() = emptyList()

    override val videoDuration: String?
        get() = null

    override val isAutoPlay: Boolean
        get() = false

    override val playerInfo: CardPlayer?
        get() = null
}

/**
 * Slider box adapter. Unlike the others, it passes Author through whole and leaves the eyelet
 * nullable. It is the only adapter holding state of its own: the dark-background flag.
 */
fun PodcastItem.toSliderItemBoxCardViewModel() = object : SliderItemBoxCardViewModel {
    override val author: Author?
        get() = this@toSliderItemBoxCardViewModel.author

    // A null cardAdditionalTitles becomes an empty list, never null.
    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList() ?: listOf()

    override val customTextColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.textColor

    // No fallback to the podcast's own date here, so a null cardDate leaves the slider card
    // without a date.
    override val date: Date?
        get() = this@toSliderItemBoxCardViewModel.cardDate

    // Stays null when cardEyelet is null, instead of defaulting to an empty string as the box card
    // does.
    override val eyeletLabel: String?
        get() = this@toSliderItemBoxCardViewModel.cardEyelet

    override val image: IImage?
        get() = this@toSliderItemBoxCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = this@toSliderItemBoxCardViewModel.cardLink

    // Same id, then serviceId, then empty-string order as the box card.
    override val reusableID: String
        get() = this@toSliderItemBoxCardViewModel.id ?: this@toSliderItemBoxCardViewModel.serviceId
        ?: ""

    override val serviceId: String?
        get() = this@toSliderItemBoxCardViewModel.serviceId

    override val titleLabel: String
        get() = this@toSliderItemBoxCardViewModel.cardTitle ?: ""

    override val customCardColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.bgColor

    override val cardBorderColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.borderColor

    override val tags: List<CardFlag>
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    // Created once per wrapper object, starting at false. Calling toSliderItemBoxCardViewModel
    // again builds a new wrapper with a new flow, so a value set on one wrapper is not seen by
    // another. Callers must keep the same instance to keep the state.
    private val _isDarkBackgroundFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Read-only view of the backing flow, so collectors cannot change the value. They receive the
    // current value first and then each change.
    override val isDarkBackgroundFlow: Flow<Boolean>
        get() = _isDarkBackgroundFlow.asStateFlow()

    // Setting value on a StateFlow replaces the current value. Setting the same value again emits
    // nothing to collectors, since StateFlow drops values equal to the current one.
    override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
        _isDarkBackgroundFlow.value = isDark
    }

}

/**
 * Foto-look card adapter. It carries no author, date or eyelet. The title defaults to an empty
 * string, and the template comes from cardAttributes.
 */
fun PodcastItem.toFotoLookCardViewModel() = object : FotoLookCardViewModel {
    override val cardTitle: String
        get() = this@toFotoLookCardViewModel.cardTitle ?: ""

    override val image: IImage?
        get() = this@toFotoLookCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardTemplate: CardTemplate?
        get() = this@toFotoLookCardViewModel.cardAttributes?.template

    override val item: IItem
        get() = this@toFotoLookCardViewModel

    override val tags: List<CardFlag>
        get() = this@toFotoLookCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    override val link: Link?
        get() = this@toFotoLookCardViewModel.cardLink

    override val reusableID: String
        get() = this@toFotoLookCardViewModel.id ?: this@toFotoLookCardViewModel.serviceId ?: ""

    override val serviceId: String?
        get() = this@toFotoLookCardViewModel.serviceId

    override val cardBorderColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.borderColor

    override val customCardColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.textColor

}

/**
 * Builds the same property set as the foto-look adapter, field for field, for the lightening card
 * interface.
 */
fun PodcastItem.toLighteningCardViewModel() = object : LighteningCardViewModel {

    override val cardTitle: String
        get() = this@toLighteningCardViewModel.cardTitle ?: ""

    override val image: IImage?
        get() = this@toLighteningCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardTemplate: CardTemplate?
        get() = this@toLighteningCardViewModel.cardAttributes?.template

    override val item: IItem
        get() = this@toLighteningCardViewModel

    override val tags: List<CardFlag>
        get() = this@toLighteningCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    override val link: Link?
        get() = this@toLighteningCardViewModel.cardLink

    override val reusableID: String
        get() = this@toLighteningCardViewModel.id ?: this@toLighteningCardViewModel.serviceId ?: ""

    override val serviceId: String?
        get() = this@toLighteningCardViewModel.serviceId

    override val cardBorderColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.borderColor

    override val customCardColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.textColor

}

/**
 * Opening special card adapter. Fields are read through the private podcast alias, a getter
 * returning the receiver, so each read sees the receiver's fields at that moment.
 */
fun PodcastItem.toOpeningSpecialCardViewModel() = object : OpeningSpecialCardViewModel {
    override val item: IItem
        get() = this@toOpeningSpecialCardViewModel

    override val reusableID: String
        get() = this@toOpeningSpecialCardViewModel.id ?: this@toOpeningSpecialCardViewModel.serviceId
        ?: ""

    private val podcast get() = this@toOpeningSpecialCardViewModel

    override val author: String?
        get() = podcast.author?.name

    override val brandReference: String?
        get() = podcast.cardAttributes?.brandReference

    override val cardAdditionalTitles: List<VisualLink>
        get() = podcast.cardAdditionalTitles?.toList() ?: emptyList()

    override val date: Date?
        get() = podcast.cardDate ?: podcast.date

    override val customTextColor: String?
        get() = podcast.cardAttributes?.textColor

    override val description: String?
        get() = podcast.cardText

    // Zero or one dossier link, taken from specialTag when it is not null.
    override val dossierLinks: List<VisualLink>
        get() = listOf(podcast.specialTag).filterNotNull()

    override val eyelet: String?
        get() = podcast.cardEyelet

    override val image: IImage?
        get() = podcast.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = podcast.cardLink

    override val serviceId: String?
        get() = podcast.serviceId

    // Reuses cardLink, so timeLineLink and link always return the same value.
    override val timeLineLink: Link?
        get() = podcast.cardLink

    override val title: String?
        get() = podcast.cardTitle

    // Flags are copied to a new list on each read. A missing cardAttributes or flags collection
    // gives an empty list.
    override val cardFlags: List<CardFlag>
        get() = podcast.cardAttributes?.flags?.toList() ?: emptyList()

    override val cardBorderColor: String?
        get() = podcast.cardAttributes?.borderColor

    override val customCardColor: String?
        get() = podcast.cardAttributes?.bgColor

    override val imagesCount: Int?
        get() = null

    override val liveUpdates: List<LiveUpdate>
        get() = listOf()

    override val playerInfo: CardPlayer?
        get() = null

    override val videoDuration: String?
        get() = null

    // Autoplay follows the AUTOPLAY flag. It is true only when cardAttributes and its flags exist
    // and contain AUTOPLAY; a missing cardAttributes or flags gives false.
    override val isAutoPlay: Boolean
        get() = podcast.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
}

/**
 * Item hub card adapter. The description comes from cardText, and the eyelet and title default to
 * empty strings.
 */
fun PodcastItem.toItemHubCardViewModel() = object : ItemHubCardViewModel {
    private val podcast get() = this@toItemHubCardViewModel

    override val item: IItem
        get() = podcast

    override val reusableID: String
        get() = podcast.id ?: podcast.serviceId
        ?: ""

    override val authorLabel: String?
        get() = podcast.author?.name

    override val cardAdditionalTitles: List<VisualLink>
        get() = podcast.cardAdditionalTitles?.toList() ?: emptyList()

    override val cardBorderColor: String?
        get() = podcast.cardAttributes?.borderColor

    override val customCardColor: String?
        get() = podcast.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = podcast.cardAttributes?.textColor

    override val date: Date?
        get() = podcast.cardDate ?: podcast.date

    override val descriptionLabel: String?
        get() = podcast.cardText

    override val eyeletLabel: String
        get() = podcast.cardEyelet ?: ""

    override val link: Link?
        get() = podcast.cardLink

    override val serviceId: String?
        get() = podcast.serviceId

    override val titleLabel: String
        get() = podcast.cardTitle ?: ""

    // No resolver type or article type is derived for podcasts, so both stay null.
    override val resolverType: String?
        get() = null

    override val articleType: ArticleType?
        get() = null
}

/**
 * Opening standard card adapter. The first card image becomes the background image instead of a
 * plain image.
 */
fun PodcastItem.toOpeningStandardCardViewModel() = object : OpeningStandardCardViewModel {
    override val item: IItem
        get() = this@toOpeningStandardCardViewModel

    override val reusableID: String
        get() = this@toOpeningStandardCardViewModel .id ?: this@toOpeningStandardCardViewModel.serviceId ?: ""

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList() ?: listOf()

    override val brandReference: String?
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.brandReference

    // Stored, unlike the getter aliases in the other adapters, but it holds only a reference to
    // the receiver. Getters through it still read the receiver's current fields.
    private val smallCard = this@toOpeningStandardCardViewModel

    override val authorLabel: String?
        get() = smallCard.author?.name

    // Null or empty cardImages gives no background image.
    override val backgroundImage: IImage?
        get() = smallCard.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val date: Date?
        get() = smallCard.cardDate ?: smallCard.date

    override val customTextColor: String?
        get() = smallCard.cardAttributes?.textColor

    override val descriptionLabel: String?
        get() = smallCard.cardText

    override val dossiers: List<VisualLink>
        get() = listOf(smallCard.specialTag).filterNotNull()

    override val eyeletLabel: String
        get() = smallCard.cardEyelet ?: ""

    override val link: Link?
        get() = smallCard.cardLink

    override val serviceId: String?
        get() = smallCard.serviceId

    override val titleLabel: String
        get() = smallCard.cardTitle ?: ""

    override val customCardColor: String?
        get() = smallCard.cardAttributes?.bgColor

    override val cardBorderColor: String?
        get() = smallCard.cardAttributes?.borderColor

    override val tags: List<CardFlag>
        get() = smallCard.cardAttributes?.flags?.toList() ?: emptyList<CardFlag>()

    override val timeLineLink: Link?
        get() = smallCard.cardLink

    override val liveUpdates: List<LiveUpdate>
        get() = emptyList()

    override val playerInfo: CardPlayer?
        get() = null

    override val imagesCount: Int?
        get() = null
    override val videoDuration: String?
        get() = null
    // Same AUTOPLAY flag check as the opening special adapter: false unless the flags exist and
    // contain it.
    override val isAutoPlay: Boolean
        get() = smallCard.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
}

/**
 * Opening small card adapter. It exposes cardCtas and, unlike the opening special and standard
 * adapters, fixes autoplay to false.
 */
fun PodcastItem.toOpeningSmallCardViewModel() = object : OpeningSmallCardViewModel {

    override val item: IItem
        get() = this@toOpeningSmallCardViewModel

    override val reusableID: String
        get() = this@toOpeningSmallCardViewModel.id
            ?: this@toOpeningSmallCardViewModel.serviceId ?: ""

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList() ?: listOf()

    override val brandReference: String?
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.brandReference

    private val smallCard get() = this@toOpeningSmallCardViewModel

    override val authorLabel: String?
        get() = smallCard.author?.name

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val date: Date?
        get() = smallCard.cardDate ?: smallCard.date

    override val descriptionLabel: String?
        get() = smallCard.cardText

    override val dossiers: List<VisualLink>
        get() = listOf(smallCard.specialTag).filterNotNull()

    override val eyeletLabel: String
        get() = smallCard.cardEyelet ?: ""

    override val image: IImage?
        get() = smallCard.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val link: Link?
        get() = smallCard.cardLink

    override val serviceId: String?
        get() = smallCard.serviceId

    override val timeLineLink: Link?
        get() = smallCard.cardLink

    override val titleLabel: String
        get() = smallCard.cardTitle ?: ""

    // A null cardCtas stays null; otherwise each read returns a fresh copy of the list.
    override val cardCtas: List<VisualLink>?
        get() = smallCard.cardCtas?.toList()

    override val tags: List<CardFlag>
        get() = smallCard.cardAttributes?.flags?.toList() ?: emptyList()

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val liveUpdates: List<LiveUpdate>
        get() = listOf()

    override val playerInfo: CardPlayer?
        get() = null

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    override val isAutoPlay: Boolean
        get() = false

}

/**
 * Podcast card adapter. It is the only adapter here that reads the podcast's media, duration,
 * subtitle, plain title and plain eyelet, the last three as fallbacks behind the card fields.
 */
fun PodcastItem.toPodcastCardViewModel() = object : PodcastCardViewModel {

    override val item: IItem
        get() = this@toPodcastCardViewModel

    // Reversed order: serviceId comes first here, then id, then an empty string. For id "a" and
    // serviceId "s", this card keys on "s" while the other adapters key on "a".
    override val reusableID: String
        get() = serviceId ?: this@toPodcastCardViewModel.id ?: ""

    override val authorName: String?
        get() = this@toPodcastCardViewModel.author?.name

    // cardEyelet is preferred, with the podcast's own eyelet as the fallback. Both null gives
    // null.
    override val cardEyelet: String?
        get() = this@toPodcastCardViewModel.cardEyelet ?: this@toPodcastCardViewModel.eyelet

    override val date: Date?
        get() = this@toPodcastCardViewModel.cardDate ?: this@toPodcastCardViewModel.date

    override val image: IImage?
        get() = this@toPodcastCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val serviceId: String?
        get() = this@toPodcastCardViewModel.serviceId

    override val link: Link?
        get() = this@toPodcastCardViewModel.cardLink

    override val media: Media?
        get() = this@toPodcastCardViewModel.media

    override val duration: Int?
        get() = this@toPodcastCardViewModel.duration

    // Picks the first non-null of description, cardText and subtitle. For example, description
    // null, cardText "t" and subtitle "s" gives "t". All three null gives null.
    override val description: String?
        get() = if (this@toPodcastCardViewModel.description != null) this@toPodcastCardViewModel.description
        else this@toPodcastCardViewModel.cardText ?: this@toPodcastCardViewModel.subtitle

    // cardTitle first, then the podcast title. The result is null when both are missing, unlike
    // the empty-string default of other adapters.
    override val cardTitle: String?
        get() = this@toPodcastCardViewModel.cardTitle ?: this@toPodcastCardViewModel.title

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

}

/**
 * Opinion card adapter. It adds the author's image, passed through the same density filter as card
 * images.
 */
fun PodcastItem.toOpinionCardViewModel() = object : OpinionCardViewModel {

    override val item: IItem
        get() = this@toOpinionCardViewModel

    override val reusableID: String
        get() = this@toOpinionCardViewModel.id ?: serviceId ?: ""

    // Null when the podcast has no author or the author has no image.
    override val authorImage: IImage?
        get() = this@toOpinionCardViewModel.author?.image?.excludeDensityForImage()
    override val authorLabel: String?
        get() = this@toOpinionCardViewModel.author?.name

    override val eyelet: String?
        get() = this@toOpinionCardViewModel.cardEyelet

    override val image: IImage?
        get() = this@toOpinionCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val title: String?
        get() = this@toOpinionCardViewModel.cardTitle

    override val serviceId: String?
        get() = this@toOpinionCardViewModel.serviceId

    override val link: Link?
        get() = this@toOpinionCardViewModel.cardLink

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor

    override val cardTemplate: CardTemplate?
        get() = cardAttributes?.template

}

/**
 * Sponsored content card adapter. The sponsored label reuses brandReference from cardAttributes.
 */
fun PodcastItem.toPubbliredazionaleCardViewModel() = object : PubbliredazionaleCardViewModel {

    override val item: IItem
        get() = this@toPubbliredazionaleCardViewModel

    override val reusableID: String
        get() = this@toPubbliredazionaleCardViewModel.id ?: serviceId ?: ""

    override val eyelet: String?
        get() = this@toPubbliredazionaleCardViewModel.cardEyelet

    override val image: IImage?
        get() = this@toPubbliredazionaleCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val title: String?
        get() = this@toPubbliredazionaleCardViewModel.cardTitle

    override val serviceId: String?
        get() = this@toPubbliredazionaleCardViewModel.serviceId

    // Null when cardAttributes or its brandReference is missing, so no sponsor label is supplied.
    override val sponsoredContentLabel: String?
        get() = cardAttributes?.brandReference

    override val link: Link?
        get() = this@toPubbliredazionaleCardViewModel.cardLink

    override val customCardColor: String?
        get() = cardAttributes?.bgColor

    override val customTextColor: String?
        get() = cardAttributes?.textColor

    override val cardTemplate: CardTemplate?
        get() = cardAttributes?.template

    override val cardBorderColor: String?
        get() = cardAttributes?.borderColor
}

/**
 * Editorial slider item adapter with the same fields as the sponsored adapter above, minus colors,
 * template and border.
 */
fun PodcastItem.toEditorialSliderItemViewModel() = object : EditorialSliderItemViewModel {

    override val item: IItem
        get() = this@toEditorialSliderItemViewModel

    override val reusableID: String
        get() = this@toEditorialSliderItemViewModel.id ?: serviceId ?: ""

    override val eyelet: String?
        get() = this@toEditorialSliderItemViewModel.cardEyelet

    override val image: IImage?
        get() = this@toEditorialSliderItemViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val title: String?
        get() = this@toEditorialSliderItemViewModel.cardTitle

    override val serviceId: String?
        get() = this@toEditorialSliderItemViewModel.serviceId

    override val sponsoredContentLabel: String?
        get() = cardAttributes?.brandReference

    override val link: Link?
        get() = this@toEditorialSliderItemViewModel.cardLink

}
