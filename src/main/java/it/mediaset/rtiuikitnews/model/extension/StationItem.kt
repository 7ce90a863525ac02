/*
 * Adapts a StationItem into each card view-model interface of the news UI by returning an
 * anonymous object whose members read the receiver's card fields. Most members are computed
 * getters, so each access re-reads the item instead of copying it when the view model is created.
 * toVideoEmbedViewModel is the exception: its mapped values are taken once, at creation. The
 * adapters share some fallbacks: card-specific values such as cardDate win over generic ones, a
 * null collection becomes an empty list, a null id becomes an empty string, and only the first
 * card image is used, passed through excludeDensityForImage. The slider adapter is the only one
 * that holds its own mutable state, a dark-background flag exposed as a flow.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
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
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.VideoEmbedViewModel
import java.net.URL
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model for Box news
 */
fun StationItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel {
    // Every getter reaches the item through this@toBoxNewsCardViewModel, so the object holds no
    // copies of its own and each property access reads the receiver again.
    return object : BoxNewsCardViewModel {

        /**
         * Exposes the receiver itself, so consumers can reach StationItem data that this adapter
         * does not map.
         */
        override val item: IItem
            get() = this@toBoxNewsCardViewModel

        /**
         * Only the author's name is surfaced, and it is null when there is no author or the author
         * has no name.
         */
        override val authorLabel: String?
            get() = this@toBoxNewsCardViewModel.author?.name
        override val brandReference: String?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.brandReference
        /**
         * toList turns the item's collection into a new List on each access, and a null collection
         * becomes an empty list, so the view never sees null here.
         */
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toBoxNewsCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.borderColor
        /**
         * Unlike cardAdditionalTitles, a missing cardCtas stays null rather than becoming empty,
         * so consumers must handle both null and an empty list.
         */
        override val cardCtas: List<VisualLink>?
            get() = this@toBoxNewsCardViewModel.cardCtas?.toList()
        override val customCardColor: String?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.textColor
        /**
         * cardDate takes precedence, and the item's general date is used only when cardDate is
         * null; if both are null the card has no date.
         */
        override val date: Date?
            get() = this@toBoxNewsCardViewModel.cardDate ?: this@toBoxNewsCardViewModel.date
        /**
         * specialTag is a single VisualLink, wrapped into a one-element set and then a list: a tag
         * T gives [T], and a null tag gives an empty list.
         */
        override val dossiers: List<VisualLink>
            get() = this@toBoxNewsCardViewModel.specialTag?.let(::setOf)?.toList() ?: listOf()
        /**
         * A missing eyelet becomes an empty string, because the interface declares this label
         * non-null.
         */
        override val eyeletLabel: String
            get() = this@toBoxNewsCardViewModel.cardEyelet ?: ""
        /**
         * Only the first of the card images is used, transformed by excludeDensityForImage; a null
         * or empty cardImages yields null.
         */
        override val image: IImage?
            get() = this@toBoxNewsCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = this@toBoxNewsCardViewModel.cardLink
        override val liveUpdates: List<LiveUpdate>
            get() = this@toBoxNewsCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val playerInfo: CardPlayer?
            get() = this@toBoxNewsCardViewModel.cardPlayer
        /**
         * A null id becomes an empty string, so all items without an id report the same
         * reusableID.
         */
        override val reusableID: String
            get() = this@toBoxNewsCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toBoxNewsCardViewModel.serviceId

        /**
         * Tags mirror cardAttributes.flags one to one; a null cardAttributes or a null flags
         * collection both give an empty list.
         */
        override val tags: List<CardFlag>
            get() = this@toBoxNewsCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val template: CardTemplate?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.template
        override val titleLabel: String
            get() = this@toBoxNewsCardViewModel.cardTitle ?: ""
        override val variant: CardVariant?
            get() = this@toBoxNewsCardViewModel.cardAttributes?.variant

        /**
         * Autoplay is derived from the flags rather than stored separately: it is true only when
         * AUTOPLAY is among them, and false when the attributes or the flags are missing.
         */
        override val isAutoPlay: Boolean
            get() {
                val cardAttribute = this@toBoxNewsCardViewModel.cardAttributes
                return cardAttribute?.flags?.contains(CardFlag.AUTOPLAY) ?: false
            }

        /**
         * The box card never reports an image count, unlike the foto-look and lightening cards,
         * which report the size of cardImages.
         */
        override val imagesCount: Int?
            get() = null

        /**
         * No video duration is mapped from the item for this card, so it is always null.
         */
        override val videoDuration: String?
            get() = null
    }
}

/**
 * Forward a item to an concrete implementation
 */
fun StationItem.toFotoLookCardViewModel(): FotoLookCardViewModel {
    // Maps a smaller set of fields than the box card. The title is exposed as cardTitle, falling
    // back to an empty string, and autoplay, dates and authors are not part of this view model.
    return object : FotoLookCardViewModel {
        override val item: IItem
            get() = this@toFotoLookCardViewModel

        override val cardBorderColor: String?
            get() = this@toFotoLookCardViewModel.cardAttributes?.borderColor
        override val cardTemplate: CardTemplate?
            get() = this@toFotoLookCardViewModel.cardAttributes?.template
        override val cardTitle: String
            get() = this@toFotoLookCardViewModel.cardTitle ?: ""
        override val customCardColor: String?
            get() = this@toFotoLookCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toFotoLookCardViewModel.cardAttributes?.textColor
        /**
         * Shares the first-image rule with the other cards, while imagesCount below still counts
         * every image in the list.
         */
        override val image: IImage?
            get() = this@toFotoLookCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        /**
         * The count is the size of the whole cardImages list: three images give 3, an empty list
         * gives 0, and a missing list gives null.
         */
        override val imagesCount: Int?
            get() = this@toFotoLookCardViewModel.cardImages?.size
        override val link: Link?
            get() = this@toFotoLookCardViewModel.cardLink
        override val reusableID: String
            get() = this@toFotoLookCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toFotoLookCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = this@toFotoLookCardViewModel.cardAttributes?.flags?.toList() ?: listOf()

        override val videoDuration: String?
            get() = null
    }
}

/**
 * Builds the hub card view model. It has no image and no tags; articleType and resolverType are
 * constant nulls, and the date uses the same cardDate-then-date fallback as the other cards.
 */
fun StationItem.toItemHubCardViewModel() : ItemHubCardViewModel {
    return object : ItemHubCardViewModel {
        override val articleType: ArticleType?
            get() = null
        override val resolverType: String?
            get() = null
        override val item: IItem
            get() = this@toItemHubCardViewModel
        override val authorLabel: String?
            get() = this@toItemHubCardViewModel.author?.name
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toItemHubCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toItemHubCardViewModel.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = this@toItemHubCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toItemHubCardViewModel.cardAttributes?.textColor
        override val date: Date?
            get() = this@toItemHubCardViewModel.cardDate ?: this@toItemHubCardViewModel.date
        /**
         * The description comes from cardText and stays null when absent; there is no empty-string
         * fallback here, unlike the title and eyelet.
         */
        override val descriptionLabel: String?
            get() = this@toItemHubCardViewModel.cardText
        override val eyeletLabel: String
            get() = this@toItemHubCardViewModel.cardEyelet ?: ""
        override val link: Link?
            get() = this@toItemHubCardViewModel.cardLink
        override val reusableID: String
            get() = this@toItemHubCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toItemHubCardViewModel.serviceId
        override val titleLabel: String
            get() = this@toItemHubCardViewModel.cardTitle ?: ""
    }
}

/**
 * Forward a item to an concrete implementation
 */
fun StationItem.toLighteningCardViewModel(): LighteningCardViewModel {
    // The field-by-field mapping is the same as in toFotoLookCardViewModel, including imagesCount
    // as the size of cardImages, so a change to one usually needs the same change in the other.
    return object : LighteningCardViewModel {
        override val item: IItem
            get() = this@toLighteningCardViewModel

        override val cardBorderColor: String?
            get() = this@toLighteningCardViewModel.cardAttributes?.borderColor
        override val cardTemplate: CardTemplate?
            get() = this@toLighteningCardViewModel.cardAttributes?.template
        override val cardTitle: String
            get() = this@toLighteningCardViewModel.cardTitle ?: ""
        override val customCardColor: String?
            get() = this@toLighteningCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toLighteningCardViewModel.cardAttributes?.textColor
        override val image: IImage?
            get() = this@toLighteningCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val imagesCount: Int?
            get() = this@toLighteningCardViewModel.cardImages?.size
        override val link: Link?
            get() = this@toLighteningCardViewModel.cardLink
        override val reusableID: String
            get() = this@toLighteningCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toLighteningCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = this@toLighteningCardViewModel.cardAttributes?.flags?.toList() ?: listOf()

        override val videoDuration: String?
            get() = null
    }
}

/**
 * Forward a item to an concrete implementation
 */
fun StationItem.toOpeningSmallCardViewModel(): OpeningSmallCardViewModel {
    // Combines the box card mapping with a description from cardText and a timeline link.
    // imagesCount and videoDuration are fixed to null.
    return object : OpeningSmallCardViewModel {
        override val item: IItem
            get() = this@toOpeningSmallCardViewModel

        override val authorLabel: String?
            get() = this@toOpeningSmallCardViewModel.author?.name
        override val brandReference: String?
            get() = this@toOpeningSmallCardViewModel.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningSmallCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toOpeningSmallCardViewModel.cardAttributes?.borderColor
        override val cardCtas: List<VisualLink>?
            get() = this@toOpeningSmallCardViewModel.cardCtas?.toList()
        override val customCardColor: String?
            get() = this@toOpeningSmallCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toOpeningSmallCardViewModel.cardAttributes?.textColor
        override val date: Date?
            get() = this@toOpeningSmallCardViewModel.cardDate ?: this@toOpeningSmallCardViewModel.date
        override val descriptionLabel: String?
            get() = this@toOpeningSmallCardViewModel.cardText
        /**
         * The same one-element wrapping as the box card: a present specialTag becomes a single
         * dossier, and an absent one becomes none.
         */
        override val dossiers: List<VisualLink>
            get() = this@toOpeningSmallCardViewModel.specialTag?.let(::setOf)?.toList() ?: listOf()
        override val eyeletLabel: String
            get() = this@toOpeningSmallCardViewModel.cardEyelet ?: ""
        override val image: IImage?
            get() = this@toOpeningSmallCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = this@toOpeningSmallCardViewModel.cardLink
        override val liveUpdates: List<LiveUpdate>
            get() = this@toOpeningSmallCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val playerInfo: CardPlayer?
            get() = this@toOpeningSmallCardViewModel.cardPlayer
        override val reusableID: String
            get() = this@toOpeningSmallCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toOpeningSmallCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = this@toOpeningSmallCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        /**
         * The timeline link and the main link both read cardLink, so the two always point to the
         * same target.
         */
        override val timeLineLink: Link?
            get() = this@toOpeningSmallCardViewModel.cardLink
        override val titleLabel: String
            get() = this@toOpeningSmallCardViewModel.cardTitle ?: ""

        /**
         * Reads the flags once through a local and returns false when the attributes or the flags
         * are null.
         */
        override val isAutoPlay: Boolean
            get() {
                val cardAttribute = this@toOpeningSmallCardViewModel.cardAttributes
                return cardAttribute?.flags?.contains(CardFlag.AUTOPLAY) ?: false
            }

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null
    }
}

/**
 * Forward a item to an concrete implementation
 */
fun StationItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel {
    // This interface uses nullable title and eyelet without empty-string fallbacks, and it names
    // the tags cardFlags, but the sources match the other opening cards.
    return object : OpeningSpecialCardViewModel {
        override val item: IItem
            get() = this@toOpeningSpecialCardViewModel

        override val author: String?
            get() = this@toOpeningSpecialCardViewModel.author?.name
        override val brandReference: String?
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningSpecialCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.borderColor
        override val cardFlags: List<CardFlag>
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val customCardColor: String?
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.textColor
        override val date: Date?
            get() = this@toOpeningSpecialCardViewModel.cardDate ?: this@toOpeningSpecialCardViewModel.date
        override val description: String?
            get() = this@toOpeningSpecialCardViewModel.cardText
        override val dossierLinks: List<VisualLink>
            get() = this@toOpeningSpecialCardViewModel.specialTag?.let(::setOf)?.toList() ?: listOf()
        /**
         * Unlike the other cards' eyeletLabel, a missing eyelet stays null here.
         */
        override val eyelet: String?
            get() = this@toOpeningSpecialCardViewModel.cardEyelet
        override val image: IImage?
            get() = this@toOpeningSpecialCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        /**
         * Unlike the other opening cards, the special card reports the number of card images, null
         * when cardImages is null.
         */
        override val imagesCount: Int?
            get() = this@toOpeningSpecialCardViewModel.cardImages?.size
        override val link: Link?
            get() = this@toOpeningSpecialCardViewModel.cardLink
        override val liveUpdates: List<LiveUpdate>
            get() = this@toOpeningSpecialCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val playerInfo: CardPlayer?
            get() = this@toOpeningSpecialCardViewModel.cardPlayer
        override val reusableID: String
            get() = this@toOpeningSpecialCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toOpeningSpecialCardViewModel.serviceId
        override val timeLineLink: Link?
            get() = this@toOpeningSpecialCardViewModel.cardLink
        /**
         * The title is passed through as nullable, so a missing cardTitle reaches the view as null
         * instead of an empty string.
         */
        override val title: String?
            get() = this@toOpeningSpecialCardViewModel.cardTitle

        /**
         * Comparing with true gives the same result as the elvis-false form used elsewhere: null
         * attributes or flags count as no autoplay.
         */
        override val isAutoPlay: Boolean
            get() = this@toOpeningSpecialCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true

        override val videoDuration: String?
            get() = null
    }
}

/**
 * Forward a item to an concrete implementation
 */
fun StationItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel {
    return object : OpeningStandardCardViewModel {
        override val item: IItem
            get() = this@toOpeningStandardCardViewModel

        override val authorLabel: String?
            get() = this@toOpeningStandardCardViewModel.author?.name
        /**
         * The first card image is exposed as backgroundImage instead of image, with the same
         * first-image and density handling.
         */
        override val backgroundImage: IImage?
            get() = this@toOpeningStandardCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val brandReference: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.brandReference
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toOpeningStandardCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.textColor
        override val date: Date?
            get() = this@toOpeningStandardCardViewModel.cardDate ?: this@toOpeningStandardCardViewModel.date
        override val descriptionLabel: String?
            get() = this@toOpeningStandardCardViewModel.cardText
        override val dossiers: List<VisualLink>
            get() = this@toOpeningStandardCardViewModel.specialTag?.let(::setOf)?.toList() ?: listOf()
        override val eyeletLabel: String
            get() = this@toOpeningStandardCardViewModel.cardEyelet ?: ""
        override val link: Link?
            get() = this@toOpeningStandardCardViewModel.cardLink
        override val liveUpdates: List<LiveUpdate>
            get() = this@toOpeningStandardCardViewModel.cardLiveUpdates?.toList() ?: listOf()
        override val playerInfo: CardPlayer?
            get() = this@toOpeningStandardCardViewModel.cardPlayer
        override val reusableID: String
            get() = this@toOpeningStandardCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toOpeningStandardCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        /**
         * Same as link: both return cardLink.
         */
        override val timeLineLink: Link?
            get() = this@toOpeningStandardCardViewModel.cardLink
        override val titleLabel: String
            get() = this@toOpeningStandardCardViewModel.cardTitle ?: ""

        override val isAutoPlay: Boolean
            get() = this@toOpeningStandardCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false

        override val imagesCount: Int?
            get() = null

        override val videoDuration: String?
            get() = null
    }
}

/**
 * Builds the view model for a card placed beside a player. It maps the cardPlayer data and derives
 * live status and a fallback asset URL.
 */
fun StationItem.toPlayerSideCardViewModel(): PlayerSideCardViewModel {
    return object: PlayerSideCardViewModel {
        override val item: IItem
            get() = this@toPlayerSideCardViewModel

        override val cardBorderColor: String?
            get() = this@toPlayerSideCardViewModel.cardAttributes?.borderColor
        override val cardTitle: String?
            get() = this@toPlayerSideCardViewModel.cardTitle
        override val customCardColor: String?
            get() = this@toPlayerSideCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toPlayerSideCardViewModel.cardAttributes?.textColor
        override val image: IImage?
            get() = this@toPlayerSideCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = this@toPlayerSideCardViewModel.cardLink
        override val playerInfo: CardPlayer?
            get() = this@toPlayerSideCardViewModel.cardPlayer
        override val reusableID: String
            get() = this@toPlayerSideCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toPlayerSideCardViewModel.serviceId

        override val isAutoPlay: Boolean
            get() = this@toPlayerSideCardViewModel.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
        /**
         * Here this is the anonymous object, so playerInfo resolves to the getter above and reads
         * cardPlayer twice. The card counts as live when a call sign is present and no guid is:
         * callSign set and guid null gives true, both set gives false, and no player gives false.
         */
        override val isLive: Boolean
            get() = this.playerInfo?.callSign != null && this.playerInfo?.guid == null
        /**
         * Resolved through the RTIUIKitCore singleton on every access, by asking for the asset
         * keyed live_key_frame. The URL does not depend on the item.
         */
        override val defaultUrlAsset: URL
            get() = RTIUIKitCore.singleton().assetURI("live_key_frame")
    }
}

/**
 * Builds the slider box view model. It passes the whole Author object instead of just the name,
 * and it adds a per-instance dark-background state for the view to update and observe.
 */
fun StationItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel {
    return object: SliderItemBoxCardViewModel {
        override val author: Author?
            get() = this@toSliderItemBoxCardViewModel.author
        override val cardAdditionalTitles: List<VisualLink>
            get() = this@toSliderItemBoxCardViewModel.cardAdditionalTitles?.toList() ?: listOf()
        override val cardBorderColor: String?
            get() = this@toSliderItemBoxCardViewModel.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = this@toSliderItemBoxCardViewModel.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = this@toSliderItemBoxCardViewModel.cardAttributes?.textColor
        /**
         * Only cardDate is used, with no fallback to the item's general date, unlike the box, hub
         * and opening cards.
         */
        override val date: Date?
            get() = this@toSliderItemBoxCardViewModel.cardDate
        /**
         * The eyelet stays nullable and passes through without the empty-string fallback.
         */
        override val eyeletLabel: String?
            get() = this@toSliderItemBoxCardViewModel.cardEyelet
        override val image: IImage?
            get() = this@toSliderItemBoxCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = this@toSliderItemBoxCardViewModel.cardLink
        override val reusableID: String
            get() = this@toSliderItemBoxCardViewModel.id ?: ""
        override val serviceId: String?
            get() = this@toSliderItemBoxCardViewModel.serviceId

        override val tags: List<CardFlag>
            get() = this@toSliderItemBoxCardViewModel.cardAttributes?.flags?.toList() ?: listOf()
        override val titleLabel: String
            get() = this@toSliderItemBoxCardViewModel.cardTitle ?: ""

        override val imagesCount: Int?
            get() = null

        /**
         * Starts as false and belongs to this one object, so each call to
         * toSliderItemBoxCardViewModel creates an independent flag, and views built from separate
         * calls never share it.
         */
        private val _isDarkBackgroundFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
        /**
         * asStateFlow gives a read-only view, so collectors cannot write the value; changes come
         * only through updateIsDarkBackgroundFlow.
         */
        override val isDarkBackgroundFlow: Flow<Boolean>
            get() = _isDarkBackgroundFlow.asStateFlow()

        /**
         * Assigning the value a StateFlow already holds does not notify collectors again, so
         * repeated calls with the same flag cause no extra emissions.
         */
        override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
            _isDarkBackgroundFlow.value = isDark
        }

        override val videoDuration: String?
            get() = null
    }
}

fun StationItem.toVideoEmbedViewModel(): VideoEmbedViewModel {
    // Unlike the other adapters, these properties are initializers evaluated once, when the object
    // is built. Later changes to the item's id, link, callSign, images or title do not show up;
    // only item is re-read on each access.
    return object: VideoEmbedViewModel {
        override val item: IItem
            get() = this@toVideoEmbedViewModel

        override val reusableID: String = this@toVideoEmbedViewModel.id ?: ""
        override val serviceId: String? = this@toVideoEmbedViewModel.serviceId
        override val link: Link? = this@toVideoEmbedViewModel.cardLink
        /**
         * The call sign is read from the item's own callSign, not from cardPlayer as the
         * player-side card does.
         */
        override val callSign: String? = this@toVideoEmbedViewModel.callSign
        override val keyframeImage: IImage? = this@toVideoEmbedViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        /**
         * The item's plain title is used here, while every other card uses cardTitle.
         */
        override val title: String? = this@toVideoEmbedViewModel.title
        /**
         * Starts as null, and its setter is private, so code outside this object can only read it.
         */
        override var guid: String? = null
            private set
    }
}
