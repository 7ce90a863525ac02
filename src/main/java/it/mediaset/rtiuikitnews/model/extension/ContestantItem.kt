/*
 * Adapts one ContestantItem into several card view-model interfaces, one anonymous object per
 * interface. Apart from item, which is stored once, each property is a getter that reads the
 * receiver again on every access, so nothing is copied at creation. The shared rules are these:
 * nullable collections become lists via toList().orEmpty(), and a missing title, eyelet or id
 * becomes an empty string where the interface needs non-null text. The first card image goes
 * through excludeDensityForImage. Only the slider view model holds state of its own, a
 * dark-background flag that starts false and changes through updateIsDarkBackgroundFlow.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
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
import it.mediaset.rtiuikitnews.viewmodel.ContestantItemCardViewModel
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

/**
 * Builds the opening-standard card; imagesCount and videoDuration are always null for this item.
 */
fun ContestantItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel = object:
    OpeningStandardCardViewModel {

    // Inside the object a bare this would be the anonymous view model, so the labeled this is
    // needed to hand back the ContestantItem itself.
    override val item: IItem = this@toOpeningStandardCardViewModel

    override val authorLabel: String? get() {
        return author?.name
    }

    override val backgroundImage: IImage? get() {
        // Uses only the first card image; null when cardImages is null or empty, otherwise the
        // image after excludeDensityForImage.
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override val date: Date? get() {
        // Prefers cardDate and falls back to the item's own date. The label is required: a bare
        // date would resolve to this property and recurse forever.
        return cardDate ?: this@toOpeningStandardCardViewModel.date
    }

    override val brandReference: String? get() {
        return cardAttributes?.brandReference
    }

    override val cardAdditionalTitles: List<VisualLink> get() {
        // Qualified because the override has the same name as the item field; a null source list
        // gives an empty list.
        return this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList().orEmpty()
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val descriptionLabel: String? get() {
        return cardText
    }

    override val dossiers: List<VisualLink> get() {
        // The set never holds more than one entry here: an empty list when specialTag is null,
        // otherwise a one-element list with that tag.
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override val eyeletLabel: String get() {
        // The interface needs non-null text, so a missing eyelet becomes an empty string.
        return cardEyelet ?: ""
    }


    override val link: Link? get() {
        return cardLink
    }

    // Converted to a List on each read; a null cardLiveUpdates gives an empty list.
    override val liveUpdates: List<LiveUpdate> get() {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override val playerInfo: CardPlayer? get() {
        return cardPlayer
    }

    override val reusableID: String get() {
        // A null id becomes an empty string, so every card without an id shares the same reusable
        // ID.
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toOpeningStandardCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    // Returns the same cardLink as link, so both navigation targets always match.
    override val timeLineLink: Link? get() {
        return cardLink
    }

    override val titleLabel: String get() {
        return cardTitle ?: ""
    }

    override val isAutoPlay: Boolean get() {
        // The comparison with true turns a missing cardAttributes or flags into false. Flags
        // containing AUTOPLAY give true, and a null cardAttributes gives null == true, which is
        // false.
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override val imagesCount: Int? get() = null

    override val videoDuration: String? get() = null
}

/**
 * Builds the opening-special card. Unlike the standard card, eyelet and title stay nullable
 * instead of defaulting to empty strings, and the flags are exposed as cardFlags.
 */
fun ContestantItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel = object:
    OpeningSpecialCardViewModel {

    override val item: IItem = this@toOpeningSpecialCardViewModel

    override val author: String? get() {
        // The label is needed because this object's own author is a String?; the unqualified name
        // would refer to itself.
        return this@toOpeningSpecialCardViewModel.author?.name
    }

    override val brandReference: String? get() {
        return cardAttributes?.brandReference
    }

    override val cardAdditionalTitles: List<VisualLink> get() {
        return this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList().orEmpty()
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val cardFlags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val date: Date? get() {
        // Same fallback as the standard card: cardDate first, then the item date.
        return cardDate ?: this@toOpeningSpecialCardViewModel.date
    }

    override val description: String? get() {
        return cardText
    }

    override val dossierLinks: List<VisualLink> get() {
        // Yields zero or one dossier link, depending only on specialTag.
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override val eyelet: String? get() {
        return cardEyelet
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }


    override val link: Link? get() {
        return cardLink
    }

    override val liveUpdates: List<LiveUpdate> get() {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override val playerInfo: CardPlayer? get() {
        return cardPlayer
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toOpeningSpecialCardViewModel.serviceId
    }

    override val timeLineLink: Link? get() {
        return cardLink
    }

    override val title: String? get() {
        return cardTitle
    }

    override val isAutoPlay: Boolean get() {
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override val imagesCount: Int? get() = null

    override val videoDuration: String? get() = null
}

/**
 * Builds the item-hub card. additional titles, article type, author label and resolver type are
 * fixed empty or null here.
 */
fun ContestantItem.toItemHubCardViewModel(): ItemHubCardViewModel = object : ItemHubCardViewModel {

    override val item: IItem = this@toItemHubCardViewModel

    override val cardAdditionalTitles: List<VisualLink> get() {
        return emptyList()
    }

    override val articleType: ArticleType? get() {
        return null
    }

    override val authorLabel: String? get() {
        return null
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val date: Date? get() {
        // Uses only the item's date and ignores cardDate, unlike the opening cards.
        return this@toItemHubCardViewModel.date
    }

    override val descriptionLabel: String? get() {
        return cardText
    }

    override val eyeletLabel: String get() {
        // Empty string when cardEyelet is null.
        return cardEyelet ?: ""
    }


    override val link: Link? get() {
        return cardLink
    }

    override val resolverType: String? get() {
        return null
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toItemHubCardViewModel.serviceId
    }

    override val titleLabel: String get() {
        return cardTitle ?: ""
    }
}

/**
 * Builds the opening-small card: the standard mapping plus cardCtas and an image field.
 */
fun ContestantItem.toOpeningSmallCardViewModel(): OpeningSmallCardViewModel = object:
    OpeningSmallCardViewModel {

    override val item: IItem = this@toOpeningSmallCardViewModel

    override val authorLabel: String? get() {
        return author?.name
    }

    override val date: Date? get() {
        return cardDate ?: this@toOpeningSmallCardViewModel.date
    }

    override val brandReference: String? get() {
        return cardAttributes?.brandReference
    }

    override val cardAdditionalTitles: List<VisualLink> get() {
        return this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList().orEmpty()
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val cardCtas: List<VisualLink> get() {
        // Qualified for the same name clash; a null cardCtas gives an empty list.
        return this@toOpeningSmallCardViewModel.cardCtas?.toList().orEmpty()
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val descriptionLabel: String? get() {
        return cardText
    }

    override val dossiers: List<VisualLink> get() {
        // Zero or one entry, from specialTag alone.
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override val eyeletLabel: String get() {
        return cardEyelet ?: ""
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override val link: Link? get() {
        return cardLink
    }

    override val liveUpdates: List<LiveUpdate> get() {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override val playerInfo: CardPlayer? get() {
        return cardPlayer
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toOpeningSmallCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val timeLineLink: Link? get() {
        return cardLink
    }

    override val titleLabel: String get() {
        return cardTitle ?: ""
    }


    override val isAutoPlay: Boolean get() {
        // False unless the AUTOPLAY flag is present.
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override val imagesCount: Int? get() = null

    override val videoDuration: String? get() = null
}

/**
 * Builds the box-news card: the opening-small mapping plus template and variant taken straight
 * from cardAttributes.
 */
fun ContestantItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel = object:
    BoxNewsCardViewModel {

    override val item: IItem = this@toBoxNewsCardViewModel

    override val authorLabel: String? get() {
        return author?.name
    }

    override val brandReference: String? get() {
        return cardAttributes?.brandReference
    }

    override val cardAdditionalTitles: List<VisualLink> get() {
        return this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList().orEmpty()
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val cardCtas: List<VisualLink> get() {
        return this@toBoxNewsCardViewModel.cardCtas?.toList().orEmpty()
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val date: Date? get() {
        // cardDate first, then the item date.
        return cardDate ?: this@toBoxNewsCardViewModel.date
    }

    override val dossiers: List<VisualLink> get() {
        val dossiers = mutableSetOf<VisualLink>()
        specialTag?.let {
            dossiers.add(it)
        }

        return dossiers.toList()
    }

    override val eyeletLabel: String get() {
        return cardEyelet ?: ""
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override val link: Link? get() {
        return cardLink
    }

    override val liveUpdates: List<LiveUpdate> get() {
        return cardLiveUpdates?.toList().orEmpty()
    }

    override val playerInfo: CardPlayer? get() {
        return cardPlayer
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toBoxNewsCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val template: CardTemplate? get() {
        // Null when cardAttributes is null.
        return cardAttributes?.template
    }

    override val titleLabel: String get() {
        return cardTitle ?: ""
    }

    override val variant: CardVariant? get() {
        // Null when cardAttributes is null, like template.
        return cardAttributes?.variant
    }


    override val isAutoPlay: Boolean get() {
        return cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
    }

    override val imagesCount: Int? get() = null

    override val videoDuration: String? get() = null
}

/**
 * Builds the lightening card. It has a reduced field set, and imagesCount reports how many images
 * exist although only the first one is shown.
 */
fun ContestantItem.toLighteningCardViewModel(): LighteningCardViewModel = object:
    LighteningCardViewModel {

    override val item: IItem = this@toLighteningCardViewModel

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val cardTemplate: CardTemplate? get() {
        return cardAttributes?.template
    }

    override val cardTitle: String get() {
        // Qualified because this override is also named cardTitle; a null title becomes an empty
        // string.
        return this@toLighteningCardViewModel.cardTitle ?: ""
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val image: IImage? get() {
        // The first image only, filtered through excludeDensityForImage.
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }
    override val imagesCount: Int? get() {
        // Null when cardImages is null and 0 when the list is empty. With three images this
        // returns 3 while image still shows the first.
        return cardImages?.size
    }


    override val link: Link? get() {
        return cardLink
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toLighteningCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val videoDuration: String? get() = null
}

/**
 * Builds the foto-look card with the same field mapping as the lightening card.
 */
fun ContestantItem.toFotoLookCardViewModel(): FotoLookCardViewModel = object : FotoLookCardViewModel {

    override val item: IItem = this@toFotoLookCardViewModel

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val cardTemplate: CardTemplate? get() {
        return cardAttributes?.template
    }

    override val cardTitle: String get() {
        return this@toFotoLookCardViewModel.cardTitle ?: ""
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override val imagesCount: Int? get() {
        // Same counting as the lightening card: null, 0 or the list size.
        return cardImages?.size
    }


    override val link: Link? get() {
        return cardLink
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toFotoLookCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val videoDuration: String? get() = null
}

/**
 * Builds the contestant card: image, title as name, and link.
 */
fun ContestantItem.toContestantItemCardViewModel(): ContestantItemCardViewModel = object: ContestantItemCardViewModel {

    override val item: IItem = this@toContestantItemCardViewModel

    override val cardLink: Link? get() {
        // Delegates to the receiver's cardLink; the label keeps the override from reading itself.
        return this@toContestantItemCardViewModel.cardLink
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }


    override val link: Link? get() {
        // Here the bare cardLink resolves to the object's own cardLink override, which returns the
        // receiver's link, so link and cardLink are always equal.
        return cardLink
    }

    override val name: String? get() {
        // The contestant's name is read from cardTitle and may be null.
        return cardTitle
    }

    override val reusableID: String get() {
        // Tries id, then serviceId, then an empty string. For example, a null id with serviceId
        // "s" gives "s". The bare serviceId resolves to this object's override, which reads the
        // receiver.
        return id ?: serviceId ?: ""
    }

    override val serviceId: String? get() {
        // Labeled so that the override does not call itself.
        return this@toContestantItemCardViewModel.serviceId
    }
}

/**
 * Builds the slider card, the only view model here with mutable state; each call creates a fresh
 * object with its own flag.
 */
fun ContestantItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel = object : SliderItemBoxCardViewModel {

    // Starts false and is private to this instance, so separate conversions of the same item never
    // share the flag.
    private val _isDarkBackgroundFlow = MutableStateFlow(false)

    override val author: Author? get() {
        return this@toSliderItemBoxCardViewModel.author
    }

    override val cardAdditionalTitles: List<VisualLink> get() {
        return this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList().orEmpty()
    }

    override val cardBorderColor: String? get() {
        return cardAttributes?.borderColor
    }

    override val customCardColor: String? get() {
        return cardAttributes?.bgColor
    }

    override val customTextColor: String? get() {
        return cardAttributes?.textColor
    }

    override val date: Date? get() {
        // Only cardDate is used, with no fallback to the item date.
        return cardDate
    }

    override val eyeletLabel: String? get() {
        // The eyelet is left nullable here instead of defaulting to an empty string.
        return cardEyelet
    }

    override val image: IImage? get() {
        return cardImages?.firstOrNull()?.excludeDensityForImage()
    }

    override val link: Link? get() {
        return cardLink
    }

    override val reusableID: String get() {
        return id ?: ""
    }

    override val serviceId: String? get() {
        return this@toSliderItemBoxCardViewModel.serviceId
    }

    override val tags: List<CardFlag> get() {
        return cardAttributes?.flags?.toList().orEmpty()
    }

    override val titleLabel: String get() {
        // A null title becomes an empty string.
        return cardTitle ?: ""
    }

    override val isDarkBackgroundFlow: Flow<Boolean> get() {
        // asStateFlow exposes a read-only view, so collectors can observe the flag but not set it.
        // Each read wraps the same underlying state.
        return _isDarkBackgroundFlow.asStateFlow()
    }

    override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
        // Assigning a StateFlow value equal to the current one emits nothing to collectors, so
        // repeated calls with the same flag are no-ops for observers.
        _isDarkBackgroundFlow.value = isDark
    }

    // Always null for slider cards.
    override val imagesCount: Int? get() = null

    override val videoDuration: String? get() = null
}
