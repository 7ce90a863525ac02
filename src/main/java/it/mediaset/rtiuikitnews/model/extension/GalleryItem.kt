/*
 * Adapts a gallery item from the GraphQL model into each of the news module's card view-model
 * interfaces, with one extension function per card type. Every function returns an anonymous
 * object that keeps a reference to the receiver. Apart from the gallery card, each object reads
 * its fields through custom getters, so every property access re-reads the current item rather
 * than a snapshot. Missing card fields fall back to the item's own fields or to empty strings and
 * lists, as each card requires, and fields a gallery has no data for, such as video duration, are
 * reported as null. The only mutable state lives in the flows and mutex created for each
 * view-model instance.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.type.ArticleType
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.ItemVariant
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.BoxNewsCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex

/**
 * Builds the box-news card view model; each call makes a new object, so two calls on one item give
 * two view models that share the item but nothing else.
 */
fun GalleryItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel =
    object : BoxNewsCardViewModel {
        // Stored once at creation, so this always refers to the same receiver instance that the
        // getters below read from.
        override val item: IItem = this@toBoxNewsCardViewModel
        // An item without an id yields an empty string, so several id-less items end up with the
        // same reusable ID.
        override val reusableID get() = this@toBoxNewsCardViewModel.id ?: ""
        override val serviceId get() = this@toBoxNewsCardViewModel.serviceId
        override val link get() = this@toBoxNewsCardViewModel.cardLink
        override val eyeletLabel get() = this@toBoxNewsCardViewModel.cardEyelet ?: ""
        // Copies the card flags into a fresh list on every read; a missing cardAttributes or flags
        // array gives an empty list rather than null.
        override val tags get() = this@toBoxNewsCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val titleLabel get() = this@toBoxNewsCardViewModel.cardTitle ?: ""
        // Prefers the card-specific date and falls back to the item's own date, so the result is
        // null only when both are null.
        override val date get() = this@toBoxNewsCardViewModel.cardDate ?: this@toBoxNewsCardViewModel.date
        override val authorLabel get() = this@toBoxNewsCardViewModel.author?.name
        // Takes only the first card image, if any; a null or empty cardImages array gives a null
        // image, and otherwise the image passes through excludeDensityForImage before use.
        override val image get() = this@toBoxNewsCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        // Derived from tags on each read, so it rebuilds the flag list every time and is true only
        // when the AUTOPLAY flag is present.
        override val isAutoPlay get() = tags.contains(CardFlag.AUTOPLAY)
        override val variant get() = this@toBoxNewsCardViewModel.cardAttributes?.variant
        override val template get() = this@toBoxNewsCardViewModel.cardAttributes?.template
        override val imagesCount: Int? get() = this@toBoxNewsCardViewModel.galleryImagesCount
        // A gallery carries no video, so the duration is always null, while the image count above
        // comes from galleryImagesCount.
        override val videoDuration: String? get() = null
        override val cardAdditionalTitles get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val liveUpdates get() = this@toBoxNewsCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        // Holds at most one element: specialTag when it is not null, otherwise the list is empty.
        override val dossiers get() = listOfNotNull(specialTag)
        override val cardCtas get() = this@toBoxNewsCardViewModel.cardCtas?.toList()
        override val playerInfo get() = this@toBoxNewsCardViewModel.cardPlayer
        override val brandReference get() = this@toBoxNewsCardViewModel.cardAttributes?.brandReference
        override val customTextColor get() = this@toBoxNewsCardViewModel.cardAttributes?.textColor
        override val customCardColor get() = this@toBoxNewsCardViewModel.cardAttributes?.bgColor
        override val cardBorderColor get() = this@toBoxNewsCardViewModel.cardAttributes?.borderColor

    }

/**
 * Builds the slider box card view model, the only mapping here that adds per-instance mutable
 * state, a dark-background flag.
 */
fun GalleryItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel =
    object : SliderItemBoxCardViewModel {
        override val reusableID get() = this@toSliderItemBoxCardViewModel.id ?: ""
        override val serviceId get() = this@toSliderItemBoxCardViewModel.serviceId
        override val link get() = this@toSliderItemBoxCardViewModel.cardLink
        // Unlike the box and opening cards, this passes a missing eyelet on as null instead of an
        // empty string.
        override val eyeletLabel get() = this@toSliderItemBoxCardViewModel.cardEyelet
        override val tags get() = this@toSliderItemBoxCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val titleLabel get() = this@toSliderItemBoxCardViewModel.cardTitle ?: ""
        // Uses only cardDate, with no fallback to the item's date, so this card can have no date
        // where the other cards would show one.
        override val date get() = this@toSliderItemBoxCardViewModel.cardDate
        override val author get() = this@toSliderItemBoxCardViewModel.author
        override val image get() = cardImages?.firstOrNull()?.excludeDensityForImage()
        override val videoDuration: String? get() = null
        override val imagesCount: Int? get() = this@toSliderItemBoxCardViewModel.galleryImagesCount
        override val cardAdditionalTitles get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val customTextColor get() = this@toSliderItemBoxCardViewModel.cardAttributes?.textColor
        override val customCardColor get() = this@toSliderItemBoxCardViewModel.cardAttributes?.bgColor
        override val cardBorderColor get() = this@toSliderItemBoxCardViewModel.cardAttributes?.borderColor
        // Starts as false for each new view model and is private, so the update method below is
        // its only writer.
        private val _isDarkBackgroundFlow = MutableStateFlow(false)
        // Assigning a StateFlow value emits only when it differs from the current one, so repeated
        // calls with the same value do not notify collectors again.
        override fun updateIsDarkBackgroundFlow(isDark: Boolean) { _isDarkBackgroundFlow.value = isDark }
        // Exposes a read-only view of the same state; each read wraps the one underlying flow, so
        // all collectors see the same values.
        override val isDarkBackgroundFlow: Flow<Boolean> get() = _isDarkBackgroundFlow.asStateFlow()
    }

/**
 * Builds the small opening card view model; on top of the box card fields it adds a timeline link
 * and exposes the card text as the description.
 */
fun GalleryItem.toOpeningSmallCardViewModel() : OpeningSmallCardViewModel =
    object : OpeningSmallCardViewModel {
        override val item: IItem = this@toOpeningSmallCardViewModel
        override val reusableID get() = this@toOpeningSmallCardViewModel.id ?: ""
        override val serviceId get() = this@toOpeningSmallCardViewModel.serviceId
        override val link get() = this@toOpeningSmallCardViewModel.cardLink
        // Points to the same cardLink as link, so both lead to the same target.
        override val timeLineLink get() = this@toOpeningSmallCardViewModel.cardLink
        override val eyeletLabel get() = this@toOpeningSmallCardViewModel.cardEyelet ?: ""
        override val tags get() = this@toOpeningSmallCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val titleLabel get() = this@toOpeningSmallCardViewModel.cardTitle ?: ""
        override val date get() = this@toOpeningSmallCardViewModel.cardDate ?: this@toOpeningSmallCardViewModel.date
        override val authorLabel get() = this@toOpeningSmallCardViewModel.author?.name
        override val image get() = this@toOpeningSmallCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val isAutoPlay get() = tags.contains(CardFlag.AUTOPLAY)
        override val imagesCount: Int? get() = this@toOpeningSmallCardViewModel.galleryImagesCount
        override val videoDuration: String? get() = null
        override val cardAdditionalTitles get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val liveUpdates get() = this@toOpeningSmallCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val dossiers get() = listOfNotNull(specialTag)
        override val cardCtas get() = this@toOpeningSmallCardViewModel.cardCtas?.toList()
        override val descriptionLabel get() = this@toOpeningSmallCardViewModel.cardText
        override val playerInfo get() = this@toOpeningSmallCardViewModel.cardPlayer
        override val brandReference get() = this@toOpeningSmallCardViewModel.cardAttributes?.brandReference
        override val customCardColor get() = this@toOpeningSmallCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toOpeningSmallCardViewModel.cardAttributes?.textColor
        override val cardBorderColor get() = this@toOpeningSmallCardViewModel.cardAttributes?.borderColor
    }

/**
 * Builds the standard opening card view model; it matches the small opening card except that the
 * first card image is exposed as a background image and there are no CTAs.
 */
fun GalleryItem.toOpeningStandardCardViewModel() : OpeningStandardCardViewModel =
    object : OpeningStandardCardViewModel {
        override val item: IItem = this@toOpeningStandardCardViewModel
        override val reusableID get() = this@toOpeningStandardCardViewModel.id ?: ""
        override val serviceId get() = this@toOpeningStandardCardViewModel.serviceId
        override val link get() = this@toOpeningStandardCardViewModel.cardLink
        override val timeLineLink get() = this@toOpeningStandardCardViewModel.cardLink
        override val eyeletLabel get() = this@toOpeningStandardCardViewModel.cardEyelet ?: ""
        override val tags get() = this@toOpeningStandardCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val titleLabel get() = this@toOpeningStandardCardViewModel.cardTitle ?: ""
        override val date get() = this@toOpeningStandardCardViewModel.cardDate ?: this@toOpeningStandardCardViewModel.date
        override val authorLabel get() = this@toOpeningStandardCardViewModel.author?.name
        override val backgroundImage get() = this@toOpeningStandardCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val isAutoPlay get() = tags.contains(CardFlag.AUTOPLAY)
        override val imagesCount: Int? get() = this@toOpeningStandardCardViewModel.galleryImagesCount
        override val videoDuration: String? get() = null
        override val cardAdditionalTitles get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val liveUpdates get() = this@toOpeningStandardCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val dossiers get() = listOfNotNull(specialTag)
        override val playerInfo get() = this@toOpeningStandardCardViewModel.cardPlayer
        override val brandReference get() = this@toOpeningStandardCardViewModel.cardAttributes?.brandReference
        override val customTextColor get() = this@toOpeningStandardCardViewModel.cardAttributes?.textColor
        override val customCardColor get() = this@toOpeningStandardCardViewModel.cardAttributes?.bgColor
        override val cardBorderColor get() = this@toOpeningStandardCardViewModel.cardAttributes?.borderColor
        override val descriptionLabel get() = this@toOpeningStandardCardViewModel.cardText
    }

/**
 * Builds the special opening card view model; its properties use different names (eyelet, title,
 * author, cardFlags, dossierLinks, description), and eyelet and title stay nullable instead of
 * defaulting to empty strings.
 */
fun GalleryItem.toOpeningSpecialCardViewModel() : OpeningSpecialCardViewModel =
    object : OpeningSpecialCardViewModel {
        override val item: IItem = this@toOpeningSpecialCardViewModel
        override val reusableID get() = this@toOpeningSpecialCardViewModel.id ?: ""
        override val serviceId get() = this@toOpeningSpecialCardViewModel.serviceId
        override val link get() = this@toOpeningSpecialCardViewModel.cardLink
        override val timeLineLink get() = this@toOpeningSpecialCardViewModel.cardLink
        override val eyelet get() = this@toOpeningSpecialCardViewModel.cardEyelet
        override val cardFlags get() = this@toOpeningSpecialCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val title get() = this@toOpeningSpecialCardViewModel.cardTitle
        override val date get() = this@toOpeningSpecialCardViewModel.cardDate ?: this@toOpeningSpecialCardViewModel.date
        override val author get() = this@toOpeningSpecialCardViewModel.author?.name
        override val image get() = this@toOpeningSpecialCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        // Reads cardFlags, which is rebuilt on each access, so the AUTOPLAY check always reflects
        // the item's current flags.
        override val isAutoPlay get() = cardFlags.contains(CardFlag.AUTOPLAY)
        override val imagesCount: Int? get() = this@toOpeningSpecialCardViewModel.galleryImagesCount
        override val videoDuration: String? get() = null
        override val cardAdditionalTitles get() = this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val liveUpdates get() = this@toOpeningSpecialCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val dossierLinks get() = listOfNotNull(specialTag)
        override val playerInfo get() = this@toOpeningSpecialCardViewModel.cardPlayer
        override val brandReference get() = this@toOpeningSpecialCardViewModel.cardAttributes?.brandReference
        override val customCardColor get() = this@toOpeningSpecialCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toOpeningSpecialCardViewModel.cardAttributes?.textColor
        override val cardBorderColor get() = this@toOpeningSpecialCardViewModel.cardAttributes?.borderColor
        override val description get() = this@toOpeningSpecialCardViewModel.cardText
    }

/**
 * Builds the lightening card view model, a compact card with a title, flags, the first image, a
 * template and colors; the FotoLook mapping at the end reads the same fields in the same way.
 */
fun GalleryItem.toLighteningCardViewModel() : LighteningCardViewModel =
    object : LighteningCardViewModel {
        override val item: IItem = this@toLighteningCardViewModel
        override val reusableID get() = this@toLighteningCardViewModel.id ?: ""
        override val serviceId get() = this@toLighteningCardViewModel.serviceId
        override val link get() = this@toLighteningCardViewModel.cardLink
        override val cardTitle get() = this@toLighteningCardViewModel.cardTitle ?: ""
        override val tags get() = this@toLighteningCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val image get() = this@toLighteningCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val cardTemplate get() = this@toLighteningCardViewModel.cardAttributes?.template
        override val videoDuration: String? get() = null
        override val imagesCount: Int? get() = this@toLighteningCardViewModel.galleryImagesCount
        override val customCardColor get() = this@toLighteningCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toLighteningCardViewModel.cardAttributes?.textColor
        override val cardBorderColor get() = this@toLighteningCardViewModel.cardAttributes?.borderColor
    }

/**
 * Builds the gallery card view model. Unlike the other mappings, most of its properties are
 * evaluated once at creation through initializers, so later changes to the item's id, title,
 * gallery or url are not reflected. Only the colors and the variant are re-read on each access.
 */
fun GalleryItem.toGalleryCardViewModel(): GalleryCardViewModel =
    object : GalleryCardViewModel {
        override val item: IItem = this@toGalleryCardViewModel
        override val reusableID = this@toGalleryCardViewModel.id ?: ""
        override val serviceId = this@toGalleryCardViewModel.serviceId
        override val link = this@toGalleryCardViewModel.cardLink
        // Uses the item's title rather than cardTitle, and the same value also serves as the
        // full-screen title.
        override val title = this@toGalleryCardViewModel.title
        override val fullScreenTitle = this@toGalleryCardViewModel.title
        override val description = this@toGalleryCardViewModel.description
        // Sets excludeDensity on each gallery image object itself before copying the images into
        // an array, so the flag stays set wherever else those objects are referenced; a null
        // gallery gives null images.
        override val images = this@toGalleryCardViewModel.gallery?.onEach { it.excludeDensity = true }?.toTypedArray()
        override val url = this@toGalleryCardViewModel.url
        override val analyticsContext = this@toGalleryCardViewModel.analyticsContext
        // Creates a new unlocked Mutex for each view model, so locking it coordinates only the
        // users of this one instance.
        override val isPlayingMutex = Mutex()
        override val customTextColor get() = this@toGalleryCardViewModel.cardAttributes?.textColor
        override val customCardColor get() = this@toGalleryCardViewModel.cardAttributes?.bgColor
        override val cardBorderColor get() = this@toGalleryCardViewModel.cardAttributes?.borderColor
        // Converts the item's variant string with ItemVariant.safeValueOf only when the string is
        // not null; a null variant gives a null result without the call.
        override val variant get() = this@toGalleryCardViewModel.variant?.let {
            ItemVariant.safeValueOf(it)
        }
        // Starts as null, meaning no index has been set yet for this view model.
        override val currentIndexFlow = MutableStateFlow<Int?>(null)
        // Backed entirely by currentIndexFlow, so reading this returns the flow's latest value,
        // and setting it publishes to the flow, whose collectors see the change when it differs
        // from the previous value.
        override var currentIndex: Int?
            get() = currentIndexFlow.value
            set(value) {
                currentIndexFlow.value = value
            }

        // Starts as false; there is no setter for isPlay, so the playing state changes only by
        // writing isPlayingFlow.value.
        override val isPlayingFlow = MutableStateFlow(false)
        // Reads isPlayingFlow at the moment of access and does not update by itself, so code that
        // must react to changes should collect the flow instead.
        override val isPlay get() = isPlayingFlow.value
    }

/**
 * Builds the item-hub card view model from the card's eyelet, title, text, author and date, with
 * the eyelet and title defaulting to empty strings.
 */
fun GalleryItem.toItemHubCardViewModel(): ItemHubCardViewModel =
    object : ItemHubCardViewModel {
        override val item: IItem = this@toItemHubCardViewModel
        override val reusableID get() = this@toItemHubCardViewModel.id ?: ""
        override val serviceId get() = this@toItemHubCardViewModel.serviceId
        override val link get() = this@toItemHubCardViewModel.cardLink
        override val eyeletLabel: String get() = this@toItemHubCardViewModel.cardEyelet ?: ""
        override val titleLabel: String get() = this@toItemHubCardViewModel.cardTitle ?: ""
        override val descriptionLabel: String? get() = this@toItemHubCardViewModel.cardText
        override val authorLabel: String? get() = this@toItemHubCardViewModel.author?.name
        override val date get() = this@toItemHubCardViewModel.cardDate ?: this@toItemHubCardViewModel.date
        // A gallery supplies neither a resolver type nor an article type, so both are always null
        // here.
        override val resolverType: String? get() = null
        override val articleType: ArticleType? get() = null
        override val cardAdditionalTitles get() = this@toItemHubCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val customTextColor get() = this@toItemHubCardViewModel.cardAttributes?.textColor
        override val customCardColor get() = this@toItemHubCardViewModel.cardAttributes?.bgColor
        override val cardBorderColor get() = this@toItemHubCardViewModel.cardAttributes?.borderColor
    }

/**
 * Builds the FotoLook card view model, which maps the same fields with the same fallbacks as the
 * lightening card above.
 */
fun GalleryItem.toFotoLookCardViewModel(): FotoLookCardViewModel =
    object : FotoLookCardViewModel {
        override val item: IItem = this@toFotoLookCardViewModel
        override val reusableID get() = this@toFotoLookCardViewModel.id ?: ""
        override val serviceId get() = this@toFotoLookCardViewModel.serviceId
        override val link get() = this@toFotoLookCardViewModel.cardLink
        override val cardTitle get() = this@toFotoLookCardViewModel.cardTitle ?: ""
        override val tags get() = this@toFotoLookCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val image get() = this@toFotoLookCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val cardTemplate get() = this@toFotoLookCardViewModel.cardAttributes?.template
        override val videoDuration: String? get() = null
        override val imagesCount: Int? get() = this@toFotoLookCardViewModel.galleryImagesCount
        override val customCardColor get() = this@toFotoLookCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toFotoLookCardViewModel.cardAttributes?.textColor
        override val cardBorderColor get() = this@toFotoLookCardViewModel.cardAttributes?.borderColor
    }
