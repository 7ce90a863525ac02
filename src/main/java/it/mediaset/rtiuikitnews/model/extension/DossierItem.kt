/*
 * Turns a DossierItem into eight card view model shapes, one extension function per card layout.
 * Each function returns a new anonymous object that implements that layout's interface. Every
 * property is a getter that reads the receiver each time it is accessed, so nothing is captured at
 * creation and the object stays a thin view over the same item. Most values come from the item's
 * card fields and its cardAttributes, with null-safe defaults to empty strings, empty lists or
 * false. Only the slider card keeps state of its own: a dark-background flag that callers set and
 * observe through a flow.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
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

/** Item as Box news card */
fun DossierItem.toBoxNewsCardViewModel() =
    object : BoxNewsCardViewModel {

        // Null when the item has no author or the author has no name. Only the name is exposed
        // here, unlike the slider card, which passes the whole Author.
        override val authorLabel: String?
            get() = author?.name

        override val brandReference: String?
            get() = cardAttributes?.brandReference

        // The receiver label is needed because the anonymous object declares a property with the
        // same name. An unqualified reference would resolve to this getter and recurse without
        // end. A null list on the item becomes an empty list.
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        // Unlike the additional titles, a missing list stays null rather than being turned into an
        // empty list.
        override val cardCtas: List<VisualLink>?
            get() = this@toBoxNewsCardViewModel.cardCtas?.toList()

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        // The card-specific date takes priority, and the item's own date is used only when
        // cardDate is null. The label is required here too, since an unqualified date would read
        // this same property.
        override val date: Date?
            get() = cardDate ?: this@toBoxNewsCardViewModel.date

        // Holds at most one entry: specialTag when it is present, otherwise nothing. For example,
        // a null specialTag gives an empty list and a present one gives a one-element list. toList
        // converts the set into the List type the interface declares.
        override val dossiers: List<VisualLink>
            get() = buildSet {
                specialTag?.let {
                    add(it)
                }
            }.toList()

        // orEmpty turns a missing eyelet into an empty string so the non-null interface type
        // holds.
        override val eyeletLabel: String
            get() = cardEyelet.orEmpty()

        // Only the first of cardImages is used, passed through excludeDensityForImage. The result
        // is null when the list is null or empty, and any later images are ignored.
        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        // Always null for this item type, and so is videoDuration below.
        override val imagesCount: Int?
            get() = null

        // Returns the receiver itself, giving callers a way back to the source DossierItem.
        override val item: IItem
            get() = this@toBoxNewsCardViewModel

        override val link: Link?
            get() = cardLink

        // A new list is built on every read, and a null collection becomes an empty list.
        override val liveUpdates: List<LiveUpdate>
            get() = cardLiveUpdates?.toList() ?: emptyList()

        override val playerInfo: CardPlayer?
            get() = cardPlayer

        // A null id yields an empty string, so any two items without ids get the same reusableID.
        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toBoxNewsCardViewModel.serviceId

        // Copies the flag collection into a new list on each read. The result is empty when either
        // cardAttributes or its flags is null.
        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val template: CardTemplate?
            get() = cardAttributes?.template

        override val titleLabel: String
            get() = cardTitle.orEmpty()

        override val variant: CardVariant?
            get() = cardAttributes?.variant

        override val videoDuration: String?
            get() = null

        // False both when AUTOPLAY is absent and when cardAttributes or flags is null. For
        // example, flags = [AUTOPLAY] gives true and flags = null gives false.
        override val isAutoPlay: Boolean
            get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
    }

/** Item as Photo look card */
fun DossierItem.toFotoLookCardViewModel() =
    object : FotoLookCardViewModel {

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        override val cardTemplate: CardTemplate?
            get() = cardAttributes?.template

        // The interface names this property cardTitle, the same as the item's field. The receiver
        // label is what keeps the getter from calling itself.
        override val cardTitle: String
            get() = this@toFotoLookCardViewModel.cardTitle.orEmpty()

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = null

        override val item: IItem
            get() = this@toFotoLookCardViewModel

        override val link: Link?
            get() = cardLink

        override val reusableID: String
            get() = id ?: ""

        // Qualified for the same reason, because the interface also declares serviceId.
        override val serviceId: String?
            get() = this@toFotoLookCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val videoDuration: String?
            get() = null
    }

/** Item as Item hub */
fun DossierItem.toItemHubCardViewModel() =
    object : ItemHubCardViewModel {

        // articleType and resolverType are always null for dossier items. This card carries only
        // text, date, author and link data, with no image or flags.
        override val articleType: ArticleType?
            get() = null

        override val authorLabel: String?
            get() = author?.name

        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toItemHubCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        // Uses the same date fallback as the box news card: cardDate first, then the item's date.
        override val date: Date?
            get() = cardDate ?: this@toItemHubCardViewModel.date

        // cardText passes through unchanged, so it may be null, unlike titleLabel and eyeletLabel,
        // which default to an empty string.
        override val descriptionLabel: String?
            get() = cardText

        override val eyeletLabel: String
            get() = cardEyelet.orEmpty()

        override val item: IItem
            get() = this@toItemHubCardViewModel

        override val link: Link?
            get() = cardLink

        override val reusableID: String
            get() = id ?: ""

        override val resolverType: String?
            get() = null

        override val serviceId: String?
            get() = this@toItemHubCardViewModel.serviceId

        override val titleLabel: String
            get() = cardTitle.orEmpty()

    }

/** Item as Lightening card */
fun DossierItem.toLighteningCardViewModel() =
    object : LighteningCardViewModel {

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        override val cardTemplate: CardTemplate?
            get() = cardAttributes?.template

        override val cardTitle: String
            get() = this@toLighteningCardViewModel.cardTitle.orEmpty()

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        // Fills the same fields in the same way as the photo look card: first image only, with no
        // image count or video duration.
        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = null

        override val item: IItem
            get() = this@toLighteningCardViewModel

        override val link: Link?
            get() = cardLink

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toLighteningCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val videoDuration: String?
            get() = null
    }

/** Item as Opening small card */
fun DossierItem.toOpeningSmallCardViewModel() =
    object : OpeningSmallCardViewModel {

        override val authorLabel: String?
            get() = author?.name

        override val brandReference: String?
            get() = cardAttributes?.brandReference

        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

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
            get() = this@toOpeningSmallCardViewModel.cardText

        // Same single-entry construction as the box news card: empty, or just specialTag.
        override val dossiers: List<VisualLink>
            get() = buildSet {
                specialTag?.let {
                    add(it)
                }
            }.toList()

        override val eyeletLabel: String
            get() = cardEyelet.orEmpty()

        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = null

        override val item: IItem
            get() = this@toOpeningSmallCardViewModel

        override val link: Link?
            get() = cardLink

        override val liveUpdates: List<LiveUpdate>
            get() = cardLiveUpdates?.toList() ?: emptyList()

        override val playerInfo: CardPlayer?
            get() = cardPlayer

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toOpeningSmallCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val videoDuration: String?
            get() = null

        // Returns the same cardLink as link, so for a dossier item the two links are always
        // identical.
        override val timeLineLink: Link?
            get() = cardLink

        override val titleLabel: String
            get() = cardTitle.orEmpty()

        override val isAutoPlay: Boolean
            get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
    }

/** Item as Opening special card */
fun DossierItem.toOpeningSpecialCardViewModel() =
    object : OpeningSpecialCardViewModel {

        // Exposes only the author's name under the interface's author property. The label selects
        // the item's author object, because the unqualified name would be this String property.
        override val author: String?
            get() = this@toOpeningSpecialCardViewModel.author?.name

        override val brandReference: String?
            get() = cardAttributes?.brandReference

        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        // This is the same flag list that the other cards expose as tags, under a different
        // interface name.
        override val cardFlags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        override val date: Date?
            get() = cardDate ?: this@toOpeningSpecialCardViewModel.date

        override val description: String?
            get() = cardText

        // Built like dossiers in the other cards: either empty or holding only specialTag.
        override val dossierLinks: List<VisualLink>
            get() = buildSet {
                specialTag?.let {
                    add(it)
                }
            }.toList()

        // Left nullable here, unlike eyeletLabel in the other cards, so a missing eyelet reaches
        // this view model as null rather than an empty string.
        override val eyelet: String?
            get() = cardEyelet

        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = null

        override val item: IItem
            get() = this@toOpeningSpecialCardViewModel

        override val link: Link?
            get() = cardLink

        override val liveUpdates: List<LiveUpdate>
            get() = cardLiveUpdates?.toList() ?: emptyList()

        override val playerInfo: CardPlayer?
            get() = cardPlayer

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toOpeningSpecialCardViewModel.serviceId

        override val videoDuration: String?
            get() = null

        override val timeLineLink: Link?
            get() = cardLink

        // The title also stays nullable, with no orEmpty default.
        override val title: String?
            get() = cardTitle

        override val isAutoPlay: Boolean
            get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
    }

/** Item as Opening standard card */
fun DossierItem.toOpeningStandardCardViewModel() =
    object : OpeningStandardCardViewModel {

        override val authorLabel: String?
            get() = author?.name

        // The first card image, with density excluded, is exposed as backgroundImage. This card
        // declares no separate image property.
        override val backgroundImage: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val brandReference: String?
            get() = cardAttributes?.brandReference

        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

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
            get() = buildSet {
                specialTag?.let {
                    add(it)
                }
            }.toList()

        override val eyeletLabel: String
            get() = cardEyelet.orEmpty()

        override val imagesCount: Int?
            get() = null

        override val item: IItem
            get() = this@toOpeningStandardCardViewModel

        override val link: Link?
            get() = cardLink

        override val liveUpdates: List<LiveUpdate>
            get() = cardLiveUpdates?.toList() ?: emptyList()

        override val playerInfo: CardPlayer?
            get() = cardPlayer

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toOpeningStandardCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        // Same value as link, as in the other opening cards.
        override val timeLineLink: Link?
            get() = cardLink

        override val titleLabel: String
            get() = cardTitle.orEmpty()

        override val videoDuration: String?
            get() = null

        override val isAutoPlay: Boolean
            get() = cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
    }

/** Item as Slider item box card */
fun DossierItem.toSliderItemBoxCardViewModel() =
    object : SliderItemBoxCardViewModel {

        // The state belongs to each object. Every call to toSliderItemBoxCardViewModel creates a
        // new flow starting at false, so the flag is not shared between view models built from the
        // same item.
        private val _isDarkBackgroundFlow = MutableStateFlow(false)

        // Passes the whole Author object through, not just its name.
        override val author: Author?
            get() = this@toSliderItemBoxCardViewModel.author

        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList() ?: emptyList()

        override val cardBorderColor: String?
            get() = cardAttributes?.borderColor

        override val customCardColor: String?
            get() = cardAttributes?.bgColor

        override val customTextColor: String?
            get() = cardAttributes?.textColor

        // Only cardDate is used. Unlike the other cards, there is no fallback to the item's date,
        // so this is null whenever cardDate is null.
        override val date: Date?
            get() = cardDate

        override val eyeletLabel: String?
            get() = cardEyelet

        override val image: IImage?
            get() = cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = null

        override val link: Link?
            get() = cardLink

        override val reusableID: String
            get() = id ?: ""

        override val serviceId: String?
            get() = this@toSliderItemBoxCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = cardAttributes?.flags?.toList() ?: emptyList()

        override val titleLabel: String
            get() = cardTitle.orEmpty()

        override val videoDuration: String?
            get() = null

        // asStateFlow exposes the private flow as read-only. Collectors see every update, but they
        // can change the value only through updateIsDarkBackgroundFlow.
        override val isDarkBackgroundFlow: Flow<Boolean>
            get() = _isDarkBackgroundFlow.asStateFlow()

        // Sets the state value directly. As with any StateFlow, assigning the value it already
        // holds emits nothing new, so collectors see only real changes.
        override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
            _isDarkBackgroundFlow.value = isDark
        }
    }
