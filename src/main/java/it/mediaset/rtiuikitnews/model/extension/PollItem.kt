/*
 * Turns a PollItem into the card view-model interfaces used to show it in different layouts, with
 * one extension function per target type, each returning an anonymous object. Almost every
 * property is a getter that reads the receiver again on each access, so a view model reflects the
 * PollItem's current fields rather than a snapshot. The breaking-news row is the exception: its
 * values are taken once, when the object is built. Across adapters the same habits recur: nullable
 * text often falls back to "", nullable collections become empty lists, and only the first card
 * image is shown, after excludeDensityForImage. The slider adapter is the only one that holds
 * state of its own, a boolean flow that its view updates.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.other.LiveUpdate
import it.mediaset.rtiuikitcore.model.graphql.other.PollOption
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
import it.mediaset.rtiuikitnews.viewmodel.PollCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PollHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel

/**
 * Builds a LighteningCardViewModel that caches nothing: each getter reads this PollItem when
 * called, so later changes to the item's card fields appear on the next read.
 */
fun PollItem.toLighteningCardViewModel() = object : LighteningCardViewModel {

    // Copies the card flags into a new list on every read; a missing cardAttributes or flags
    // collection gives an empty list, never null, so callers can iterate without a null check.
    override val tags: List<CardFlag>
        get() = this@toLighteningCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val cardTitle: String
        get() = this@toLighteningCardViewModel.cardTitle ?: ""

    override val link: Link?
        get() = this@toLighteningCardViewModel.cardLink

    // Uses only the first card image, passed through excludeDensityForImage; an absent or empty
    // cardImages gives null because firstOrNull returns null for an empty list.
    override val image: IImage?
        get() = this@toLighteningCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardTemplate: CardTemplate?
        get() = this@toLighteningCardViewModel.cardAttributes?.template

    override val customCardColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = this@toLighteningCardViewModel.cardAttributes?.borderColor

    // Counts every card image, not just the one shown, so three images give 3 while a null
    // cardImages gives null rather than 0.
    override val imagesCount: Int?
        get() = this@toLighteningCardViewModel.cardImages?.size

    override val videoDuration: String?
        get() = null

    // A null id becomes "", so any two polls without an id report the same reusable ID.
    override val reusableID: String
        get() {
            return this@toLighteningCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toLighteningCardViewModel.serviceId

    // Returns the PollItem itself, so consumers can reach fields that this card interface does not
    // map.
    override val item: IItem
        get() {
            return this@toLighteningCardViewModel
        }

}

/**
 * Builds a BoxNewsCardViewModel that maps the card's text, colours, player, live updates and links
 * from this PollItem, reading each value lazily on access.
 */
fun PollItem.toBoxNewsCardViewModel() = object : BoxNewsCardViewModel {

    // cardDate takes priority; date is used only when cardDate is null, and both null give null.
    override val date: Date?
        get() {
            return this@toBoxNewsCardViewModel.cardDate ?: this@toBoxNewsCardViewModel.date
        }

    override val isAutoPlay: Boolean
        get() {
            // Comparing with true turns a missing cardAttributes or flags collection (null) into
            // false, so the result is true only when AUTOPLAY is actually present among the flags.
            return this@toBoxNewsCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
        }

    override val tags: List<CardFlag>
        get() = this@toBoxNewsCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val template: CardTemplate?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.template

    // Live updates are copied into a new list on every read, and a null collection becomes an
    // empty list.
    override val liveUpdates: List<LiveUpdate>
        get() = this@toBoxNewsCardViewModel.cardLiveUpdates?.toList() ?: emptyList()

    override val eyeletLabel: String
        get() = this@toBoxNewsCardViewModel.cardEyelet ?: ""

    override val titleLabel: String
        get() = this@toBoxNewsCardViewModel.cardTitle ?: ""

    override val link: Link?
        get() = this@toBoxNewsCardViewModel.cardLink

    override val image: IImage?
        get() = this@toBoxNewsCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

    override val cardCtas: List<VisualLink>
        get() = this@toBoxNewsCardViewModel.cardCtas?.toList() ?: emptyList()

    // Exposes only the author's name; with no author, or an author without a name, the label is
    // null.
    override val authorLabel: String?
        get() = this@toBoxNewsCardViewModel.author?.name

    override val variant: CardVariant?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.variant

    override val customCardColor: String?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.textColor

    // Always null in this adapter, unlike the lightening and foto-look adapters, which report the
    // size of cardImages.
    override val imagesCount: Int?
        get() = null

    override val cardBorderColor: String?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.borderColor

    override val playerInfo: CardPlayer?
        get() = this@toBoxNewsCardViewModel.cardPlayer

    override val brandReference: String?
        get() = this@toBoxNewsCardViewModel.cardAttributes?.brandReference

    override val videoDuration: String?
        get() = null

    // Wraps the optional specialTag in a set and converts it to a list, so the result is either
    // empty or holds exactly one link, built afresh on every read.
    override val dossiers: List<VisualLink>
        get() {
            val links = mutableSetOf<VisualLink>()
            this@toBoxNewsCardViewModel.specialTag?.let {
                links.add(it)
            }
            return links.toList()
        }

    override val reusableID: String
        get() {
            return this@toBoxNewsCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toBoxNewsCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toBoxNewsCardViewModel
        }

}

/**
 * Builds an ItemHubCardViewModel with text, link, date and colours from this PollItem; resolver
 * type, article type, author and additional titles are fixed to null or empty.
 */
fun PollItem.toItemHubCardViewModel() = object : ItemHubCardViewModel {

    // Reads date directly, without preferring cardDate as the box-news and opening adapters do.
    override val date: Date?
        get() = this@toItemHubCardViewModel.date

    override val resolverType: String?
        get() = null

    override val articleType: ArticleType?
        get() = null

    override val eyeletLabel: String
        get() = this@toItemHubCardViewModel.cardEyelet ?: ""

    override val titleLabel: String
        get() = this@toItemHubCardViewModel.cardTitle ?: ""

    override val link: Link?
        get() = this@toItemHubCardViewModel.cardLink

    // The description comes from cardText and stays null when it is missing, with no "" fallback.
    override val descriptionLabel: String?
        get() = this@toItemHubCardViewModel.cardText

    override val cardAdditionalTitles: List<VisualLink>
        get() = emptyList()

    override val authorLabel: String?
        get() = null

    override val customCardColor: String?
        get() = this@toItemHubCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toItemHubCardViewModel.cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = this@toItemHubCardViewModel.cardAttributes?.borderColor

    override val reusableID: String
        get() {
            return this@toItemHubCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toItemHubCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toItemHubCardViewModel
        }

}

/**
 * Builds a PollHubCardViewModel that, besides the card text and colours, exposes the poll's status
 * and two call-to-action links derived from cardCtas and cardLink.
 */
fun PollItem.toPollHubCardViewModel() = object : PollHubCardViewModel {

    override val titleLabel: String
        get() = this@toPollHubCardViewModel.cardTitle ?: ""

    override val cardAdditionalTitles: List<VisualLink>
        get() = emptyList()

    override val resolverType: String?
        get() = null

    override val eyeletLabel: String
        get() = this@toPollHubCardViewModel.cardEyelet ?: ""

    override val link: Link?
        get() = this@toPollHubCardViewModel.cardLink

    override val authorLabel: String?
        get() = null

    override val customCardColor: String?
        get() = this@toPollHubCardViewModel.cardAttributes?.bgColor

    override val descriptionLabel: String?
        get() = this@toPollHubCardViewModel.cardText

    override val date: Date?
        get() = this@toPollHubCardViewModel.date

    override val customTextColor: String?
        get() = this@toPollHubCardViewModel.cardAttributes?.textColor

    // The first CTA is converted with toLink; when cardCtas is null or empty, or that conversion
    // gives null, the card link is used instead. For example, a poll with no CTAs gets the same
    // link for the first and second CTA.
    override val firstCtaLink: Link?
        get() = this@toPollHubCardViewModel.cardCtas?.firstOrNull()?.toLink() ?: this@toPollHubCardViewModel.cardLink

    // Always the card link, whatever cardCtas holds.
    override val secondCtaLink: Link?
        get() = this@toPollHubCardViewModel.cardLink

    override val cardBorderColor: String?
        get() = this@toPollHubCardViewModel.cardAttributes?.borderColor

    // Passes the poll's status string through unchanged, so the hub card can show the same state
    // the poll itself carries.
    override val status: String?
        get() = this@toPollHubCardViewModel.status

    override val image: IImage?
        get() = this@toPollHubCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val reusableID: String
        get() {
            return this@toPollHubCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toPollHubCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toPollHubCardViewModel
        }

}

/**
 * Builds a FotoLookCardViewModel whose mapping matches the lightening adapter field for field:
 * flags, title, link, first image, template, colours and image count.
 */
fun PollItem.toFotoLookCardViewModel() = object : FotoLookCardViewModel {

    override val tags: List<CardFlag>
        get() = this@toFotoLookCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val cardTitle: String
        get() = this@toFotoLookCardViewModel.cardTitle ?: ""

    override val link: Link?
        get() = this@toFotoLookCardViewModel.cardLink

    override val image: IImage?
        get() = this@toFotoLookCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardTemplate: CardTemplate?
        get() = this@toFotoLookCardViewModel.cardAttributes?.template

    override val customCardColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = this@toFotoLookCardViewModel.cardAttributes?.borderColor

    // Counts every card image, not just the one shown, so two images give 2 and a null cardImages
    // gives null.
    override val imagesCount: Int?
        get() = this@toFotoLookCardViewModel.cardImages?.size

    override val videoDuration: String?
        get() = null

    // A null id becomes "", as in every other adapter here apart from the poll card, which first
    // tries serviceId.
    override val reusableID: String
        get() {
            return this@toFotoLookCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toFotoLookCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toFotoLookCardViewModel
        }

}

/**
 * Builds an OpeningStandardCardViewModel, mapping the full set of card fields (date, flags, live
 * updates, texts, dossiers, author, colours, player and links) from this PollItem on every read.
 */
fun PollItem.toOpeningStandardCardViewModel() = object : OpeningStandardCardViewModel {

    override val date: Date?
        get() {
            // cardDate takes priority; date is used only when cardDate is null.
            return this@toOpeningStandardCardViewModel.cardDate ?: this@toOpeningStandardCardViewModel.date
        }

    override val isAutoPlay: Boolean
        get() {
            // True only when AUTOPLAY is among the flags; a missing cardAttributes or flags
            // collection compares null with true and gives false.
            return this@toOpeningStandardCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
        }

    override val tags: List<CardFlag>
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val liveUpdates: List<LiveUpdate>
        get() = this@toOpeningStandardCardViewModel.cardLiveUpdates?.toList() ?: emptyList()

    override val eyeletLabel: String
        get() = this@toOpeningStandardCardViewModel.cardEyelet ?: ""

    override val titleLabel: String
        get() = this@toOpeningStandardCardViewModel.cardTitle ?: ""

    override val descriptionLabel: String?
        get() = this@toOpeningStandardCardViewModel.cardText

    override val link: Link?
        get() = this@toOpeningStandardCardViewModel.cardLink

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

    // Either an empty list or a one-element list holding specialTag, built afresh through a set on
    // each read.
    override val dossiers: List<VisualLink>
        get() {
            val links = mutableSetOf<VisualLink>()
            this@toOpeningStandardCardViewModel.specialTag?.let {
                links.add(it)
            }
            return links.toList()
        }

    override val authorLabel: String?
        get() = this@toOpeningStandardCardViewModel.author?.name

    override val customCardColor: String?
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.textColor

    override val imagesCount: Int?
        get() = null

    override val cardBorderColor: String?
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.borderColor

    override val playerInfo: CardPlayer?
        get() = this@toOpeningStandardCardViewModel.cardPlayer

    override val brandReference: String?
        get() = this@toOpeningStandardCardViewModel.cardAttributes?.brandReference

    // The first card image, after excludeDensityForImage, is exposed here as the background image;
    // this interface gets no separate image property from this adapter.
    override val backgroundImage: IImage?
        get() = this@toOpeningStandardCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val videoDuration: String?
        get() = null

    override val reusableID: String
        get() {
            return this@toOpeningStandardCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toOpeningStandardCardViewModel.serviceId

    // The timeline link is the same cardLink as link, so both lead to the same destination.
    override val timeLineLink: Link?
        get() {
            return this@toOpeningStandardCardViewModel.cardLink
        }

    override val item: IItem
        get() {
            return this@toOpeningStandardCardViewModel
        }

}

/**
 * Builds an OpeningSpecialCardViewModel; unlike the standard and small opening adapters, it leaves
 * eyelet, title and description nullable with no "" fallback, and exposes the flags as cardFlags.
 */
fun PollItem.toOpeningSpecialCardViewModel() = object : OpeningSpecialCardViewModel {

    override val date: Date?
        get() {
            // cardDate takes priority; date is used only when cardDate is null.
            return this@toOpeningSpecialCardViewModel.cardDate ?: this@toOpeningSpecialCardViewModel.date
        }

    override val isAutoPlay: Boolean
        get() {
            return this@toOpeningSpecialCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
        }

    // The flags are copied into a new list on every read; a null cardAttributes or flags
    // collection gives an empty list.
    override val cardFlags: List<CardFlag>
        get() = this@toOpeningSpecialCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val liveUpdates: List<LiveUpdate>
        get() = this@toOpeningSpecialCardViewModel.cardLiveUpdates?.toList() ?: emptyList()

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

    override val description: String?
        get() = this@toOpeningSpecialCardViewModel.cardText

    // A missing eyelet stays null here, while the other adapters turn it into "" for their
    // eyeletLabel.
    override val eyelet: String?
        get() = this@toOpeningSpecialCardViewModel.cardEyelet

    override val title: String?
        get() = this@toOpeningSpecialCardViewModel.cardTitle

    override val link: Link?
        get() = this@toOpeningSpecialCardViewModel.cardLink

    override val image: IImage?
        get() = this@toOpeningSpecialCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    // The same cardLink returned by link.
    override val timeLineLink: Link?
        get() = this@toOpeningSpecialCardViewModel.cardLink

    // Holds at most one entry, specialTag, or is empty when it is null.
    override val dossierLinks: List<VisualLink>
        get() {
            val links = mutableSetOf<VisualLink>()
            this@toOpeningSpecialCardViewModel.specialTag?.let {
                links.add(it)
            }
            return links.toList()
        }

    // Only the author's name is exposed; no author gives null.
    override val author: String?
        get() = this@toOpeningSpecialCardViewModel.author?.name

    override val customCardColor: String?
        get() = this@toOpeningSpecialCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toOpeningSpecialCardViewModel.cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = this@toOpeningSpecialCardViewModel.cardAttributes?.borderColor

    override val playerInfo: CardPlayer?
        get() = this@toOpeningSpecialCardViewModel.cardPlayer

    override val brandReference: String?
        get() = this@toOpeningSpecialCardViewModel.cardAttributes?.brandReference

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    override val reusableID: String
        get() {
            return this@toOpeningSpecialCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toOpeningSpecialCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toOpeningSpecialCardViewModel
        }

}

/**
 * Builds a SliderItemBoxCardViewModel. Besides the card fields mapped from this PollItem, it keeps
 * its own dark-background flag that the view writes and observes.
 */
fun PollItem.toSliderItemBoxCardViewModel() = object : SliderItemBoxCardViewModel {

    // This state belongs to the adapter object, not to the PollItem. Each call to
    // toSliderItemBoxCardViewModel creates a new object with its own flow starting at false, so a
    // value set on one instance does not reach another.
    private val _isDarkBackgroundFlow = MutableStateFlow(false)

    // Only cardDate is used here; unlike the box-news and opening adapters, there is no fallback
    // to date.
    override val date: Date?
        get() = this@toSliderItemBoxCardViewModel.cardDate

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

    // Stays nullable, so a missing eyelet yields null instead of "".
    override val eyeletLabel: String?
        get() = this@toSliderItemBoxCardViewModel.cardEyelet

    override val titleLabel: String
        get() = this@toSliderItemBoxCardViewModel.cardTitle ?: ""

    override val link: Link?
        get() = this@toSliderItemBoxCardViewModel.cardLink

    // Hands over the whole Author object rather than only its name, as the other adapters do.
    override val author: Author?
        get() = this@toSliderItemBoxCardViewModel.author

    override val image: IImage?
        get() = this@toSliderItemBoxCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val tags: List<CardFlag>
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val customCardColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.textColor

    override val cardBorderColor: String?
        get() = this@toSliderItemBoxCardViewModel.cardAttributes?.borderColor

    // Exposes the private flow as a read-only StateFlow. Collectors get the current value at once
    // and then each change; writing the value it already holds does not emit again.
    override val isDarkBackgroundFlow: Flow<Boolean>
        get() = _isDarkBackgroundFlow.asStateFlow()

    override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
        // Replaces the current value, which any collector of isDarkBackgroundFlow then receives.
        _isDarkBackgroundFlow.value = isDark
    }

    override val imagesCount: Int?
        get() = null

    override val videoDuration: String?
        get() = null

    // A null id becomes "", so polls without an id share the same reusable ID.
    override val reusableID: String
        get() {
            return this@toSliderItemBoxCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toSliderItemBoxCardViewModel.serviceId

}

/**
 * Builds an OpeningSmallCardViewModel. Its mapping matches the standard opening adapter, but it
 * exposes the first image as image rather than backgroundImage and also exposes cardCtas.
 */
fun PollItem.toOpeningSmallCardViewModel() = object : OpeningSmallCardViewModel {

    override val date: Date?
        get() {
            // cardDate takes priority; date is used only when cardDate is null.
            return this@toOpeningSmallCardViewModel.cardDate ?: this@toOpeningSmallCardViewModel.date
        }

    override val isAutoPlay: Boolean
        get() {
            // A missing cardAttributes or flags collection gives false; true needs AUTOPLAY among
            // the flags.
            return this@toOpeningSmallCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
        }

    override val tags: List<CardFlag>
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.flags?.toList() ?: emptyList()

    override val liveUpdates: List<LiveUpdate>
        get() = this@toOpeningSmallCardViewModel.cardLiveUpdates?.toList() ?: emptyList()

    override val eyeletLabel: String
        get() = this@toOpeningSmallCardViewModel.cardEyelet ?: ""

    override val titleLabel: String
        get() = this@toOpeningSmallCardViewModel.cardTitle ?: ""

    override val descriptionLabel: String?
        get() = this@toOpeningSmallCardViewModel.cardText

    override val link: Link?
        get() = this@toOpeningSmallCardViewModel.cardLink

    override val image: IImage?
        get() = this@toOpeningSmallCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()

    override val cardAdditionalTitles: List<VisualLink>
        get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

    // Holds specialTag as its only possible entry, or is empty when specialTag is null, and is
    // rebuilt on every read.
    override val dossiers: List<VisualLink>
        get() {
            val links = mutableSetOf<VisualLink>()
            this@toOpeningSmallCardViewModel.specialTag?.let {
                links.add(it)
            }
            return links.toList()
        }

    // CTAs are copied into a new list; a null collection becomes an empty list.
    override val cardCtas: List<VisualLink>
        get() = this@toOpeningSmallCardViewModel.cardCtas?.toList() ?: emptyList()

    override val authorLabel: String?
        get() = this@toOpeningSmallCardViewModel.author?.name

    override val customCardColor: String?
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.bgColor

    override val customTextColor: String?
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.textColor

    override val imagesCount: Int?
        get() = null

    override val cardBorderColor: String?
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.borderColor

    override val playerInfo: CardPlayer?
        get() = this@toOpeningSmallCardViewModel.cardPlayer

    override val brandReference: String?
        get() = this@toOpeningSmallCardViewModel.cardAttributes?.brandReference

    override val videoDuration: String?
        get() = null

    override val reusableID: String
        get() {
            return this@toOpeningSmallCardViewModel.id ?: ""
        }

    override val serviceId: String?
        get() = this@toOpeningSmallCardViewModel.serviceId

    // The timeline link is the same cardLink returned by link.
    override val timeLineLink: Link?
        get() {
            return this@toOpeningSmallCardViewModel.cardLink
        }

    override val item: IItem
        get() {
            return this@toOpeningSmallCardViewModel
        }

}

/**
 * Builds a PollCardViewModel from the poll's own fields (id, eyelet, title, status, options and
 * maximumResponses) rather than from the card fields, apart from the link, which still comes from
 * cardLink.
 */
fun PollItem.toPollCardViewModel() = object : PollCardViewModel {

    override val id: String?
        get() = this@toPollCardViewModel.id

    // Falls back in order from id to serviceId to "". For example, a null id with serviceId "s1"
    // gives "s1", and both null give "".
    override val reusableID: String
        get() = this@toPollCardViewModel.id ?: this@toPollCardViewModel.serviceId ?: ""

    // Reads the poll's eyelet, not cardEyelet, so the two can differ.
    override val eyelet: String?
        get() = this@toPollCardViewModel.eyelet

    override val link: Link?
        get() = this@toPollCardViewModel.cardLink

    // Passed through as is; a null value means the poll sets no limit in this mapping.
    override val maximumResponses: Int?
        get() = this@toPollCardViewModel.maximumResponses

    override val serviceId: String?
        get() = this@toPollCardViewModel.serviceId

    override val item: IItem
        get() {
            return this@toPollCardViewModel
        }

    // Builds a new array from the options list on every read, so changes to the returned array do
    // not reach the PollItem; a null options list gives null.
    override val options: Array<PollOption>?
        get() = this@toPollCardViewModel.options?.toTypedArray()

    override val status: String?
        get() = this@toPollCardViewModel.status

    // Reads the poll's own title rather than cardTitle.
    override val title: String?
        get() = this@toPollCardViewModel.title

}

/**
 * Row of the breaking-news table: title, time, first card image and whether the card is marked
 * ULTIMORA.
 */
fun PollItem.toBreakingNewsTableItemViewModel() = object : BreakingNewsTableItemViewModel {
    // Unlike the getters in the other adapters, every value here is computed once when the object
    // is created, so later changes to the PollItem are not reflected in the row.
    override val reusableID: String = this@toBreakingNewsTableItemViewModel.id ?: ""
    override val serviceId: String? = this@toBreakingNewsTableItemViewModel.serviceId
    override val link: Link? = this@toBreakingNewsTableItemViewModel.cardLink
    override val cardTitle: String? = this@toBreakingNewsTableItemViewModel.cardTitle
    override val time: String? = this@toBreakingNewsTableItemViewModel.cardTime
    // False when cardAttributes is null, when variant is null, or when the variant is any value
    // other than ULTIMORA.
    override val isUltimora: Boolean = this@toBreakingNewsTableItemViewModel.cardAttributes?.variant == CardVariant.ULTIMORA
    // The first card image goes through excludeDensityForImage only once, at creation; a missing
    // or empty cardImages leaves the row with no image.
    override val cardImage: IImage? = this@toBreakingNewsTableItemViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
    override val template: CardTemplate? = this@toBreakingNewsTableItemViewModel.cardAttributes?.template
}
