/*
 * Adapts a RecipeItem into eight card view models, each built as a fresh anonymous object whose
 * properties are getters recomputed from the item on every read rather than stored. The builders
 * share the same rules. reusableID prefers id. date prefers cardDate. The image is the first of
 * cardImages passed through excludeDensityForImage. Missing text labels become empty strings and
 * missing lists become empty lists, while colours and links come straight from cardAttributes and
 * the item. Sidebar members forward to the interfaces' default implementations, and only the
 * slider card keeps mutable state of its own, a dark-background flag.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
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

/**
 * Maps the recipe onto the standard opening card: image, player, eyelet, title, text, dossier,
 * flags, live updates, author, links and colours.
 */
fun RecipeItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel {
    // Captures the receiver under a separate name, because inside the object expression `this`
    // refers to the anonymous object, not to the RecipeItem.
    val me = this
    return object : OpeningStandardCardViewModel {
        /**
         * Unlike the other members, item is evaluated once at construction and keeps a reference
         * to the receiver.
         */
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId
        override val date: Date?
            get() = me.cardDate ?: me.date

        /**
         * Forwards to the default declared in OpeningStandardCardViewModel, so sidebar behaviour
         * stays whatever the interface defines.
         */
        override val isSidebarLayoutSupported: Boolean get() = super<OpeningStandardCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) { super<OpeningStandardCardViewModel>.setLayoutInSidebar(value) }

        override val backgroundImage: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val playerInfo: CardPlayer?
            get() = me.cardPlayer
        override val isAutoPlay: Boolean
            get() = me.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
        override val eyeletLabel: String
            get() = me.cardEyelet ?: ""
        override val titleLabel: String
            get() = me.cardTitle ?: ""
        override val descriptionLabel: String?
            get() =  me.cardText
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(me.specialTag).toList()
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val liveUpdates: List<LiveUpdate>
            get() = me.cardLiveUpdates?.toList() ?: emptyList()
        override val authorLabel: String?
            get() = me.author?.name
        override val timeLineLink: Link?
            get() = me.cardLink
        override val link: Link?
            get() = me.link
        override val brandReference: String?
            get() = me.cardAttributes?.brandReference
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor

        /**
         * Recipes carry no video duration or image count for this card, so both are fixed at null.
         */
        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}

/**
 * Same mapping as the standard opening card under this interface's names, except that imagesCount
 * reports the number of card images.
 */
fun RecipeItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel {
    val me = this
    return object : OpeningSpecialCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        //getters
        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val playerInfo: CardPlayer?
            get() = me.cardPlayer
        override val isAutoPlay: Boolean
            get() = me.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
        override val eyelet: String?
            get() = me.cardEyelet
        override val title: String?
            get() = me.cardTitle
        override val description: String?
            get() = me.cardText
        /**
         * Zero or one dossier link, taken from specialTag.
         */
        override val dossierLinks: List<VisualLink>
            get() = setOfNotNull(me.specialTag).toList()
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val cardFlags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val liveUpdates: List<LiveUpdate>
            get() = me.cardLiveUpdates?.toList() ?: emptyList()
        override val author: String?
            get() = me.author?.name
        override val timeLineLink: Link?
            get() = me.cardLink
        override val link: Link?
            get() = me.link
        /**
         * cardDate first, then the item's date.
         */
        override val date: Date?
            get() = me.cardDate ?: me.date
        override val brandReference: String?
            get() = me.cardAttributes?.brandReference
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor

        override val videoDuration: String?
            get() = null
        /**
         * Counts every entry in cardImages, so three images give 3 even though only the first is
         * displayed; a null list gives null.
         */
        override val imagesCount: Int?
            get() = me.cardImages?.size
    }
}

/**
 * Standard opening fields plus the card's call-to-action links.
 */
fun RecipeItem.toOpeningSmallCardViewModel(): OpeningSmallCardViewModel {
    val me = this
    return object : OpeningSmallCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        //getters
        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val playerInfo: CardPlayer?
            get() = me.cardPlayer
        override val isAutoPlay: Boolean
            get() = me.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
        override val eyeletLabel: String
            get() = me.cardEyelet ?: ""
        override val titleLabel: String
            get() = me.cardTitle ?: ""
        override val descriptionLabel: String?
            get() =  me.cardText
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(me.specialTag).toList()
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val liveUpdates: List<LiveUpdate>
            get() = me.cardLiveUpdates?.toList() ?: emptyList()
        override val authorLabel: String?
            get() = me.author?.name
        override val timeLineLink: Link?
            get() = me.cardLink
        override val link: Link?
            get() = me.link
        override val date: Date?
            get() = me.cardDate ?: me.date
        override val brandReference: String?
            get() = me.cardAttributes?.brandReference
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor
        override val cardCtas: List<VisualLink>?
            get() = me.cardCtas?.toList()

        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}

/**
 * Slider card with a reduced field set. It has no item, player or live updates, it exposes the
 * full Author object, and it adds a dark-background flag that the caller can update.
 */
fun RecipeItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel {
    val me = this
    return object : SliderItemBoxCardViewModel {
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        override val isSidebarLayoutSupported: Boolean get() = super<SliderItemBoxCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) = super<SliderItemBoxCardViewModel>.setLayoutInSidebar(value)

        override val date: Date?
            get() = me.cardDate
        /**
         * The eyelet stays nullable here, while the title still falls back to "".
         */
        override val eyeletLabel: String?
            get() = me.cardEyelet
        override val titleLabel: String
            get() = me.cardTitle ?: ""
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val author: Author?
            get() = me.author
        override val link: Link?
            get() = me.link
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor
        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()

        /**
         * State private to this object. It starts false, and because each call to
         * toSliderItemBoxCardViewModel creates a new flow, view models built from the same recipe
         * do not share it.
         */
        private val _isDarkBackgroundFlow = MutableStateFlow(false)
        override val isDarkBackgroundFlow: Flow<Boolean>
            get() = _isDarkBackgroundFlow.asStateFlow()

        override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
            // StateFlow skips equal values, so setting true twice emits to collectors only once.
            _isDarkBackgroundFlow.value = isDark
        }

        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}

/**
 * Box news card: the small opening card's fields without description or timeline link, plus the
 * template and variant from cardAttributes.
 */
fun RecipeItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel {
    val me = this
    return object : BoxNewsCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        //getters
        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val playerInfo: CardPlayer?
            get() = me.cardPlayer
        override val isAutoPlay: Boolean
            get() = me.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) ?: false
        override val eyeletLabel: String
            get() = me.cardEyelet ?: ""
        override val titleLabel: String
            get() = me.cardTitle ?: ""
        override val dossiers: List<VisualLink>
            get() = setOfNotNull(me.specialTag).toList()
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val liveUpdates: List<LiveUpdate>
            get() = me.cardLiveUpdates?.toList() ?: emptyList()
        override val authorLabel: String?
            get() = me.author?.name
        override val link: Link?
            get() = me.link
        override val date: Date?
            get() = me.cardDate ?: me.date
        override val brandReference: String?
            get() = me.cardAttributes?.brandReference
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor
        override val cardCtas: List<VisualLink>?
            get() = me.cardCtas?.toList()
        override val template: CardTemplate?
            get() = me.cardAttributes?.template
        override val variant: CardVariant?
            get() = me.cardAttributes?.variant

        override val isSidebarLayoutSupported: Boolean get() = super<BoxNewsCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) { super<BoxNewsCardViewModel>.setLayoutInSidebar(value) }

        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}

/**
 * Minimal photo card: image, title, flags, template, link and colours, with no text, author or
 * date.
 */
fun RecipeItem.toFotoLookCardViewModel(): FotoLookCardViewModel {
    val me = this
    return object : FotoLookCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val cardTitle: String
            get() = me.cardTitle ?: ""
        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val cardTemplate: CardTemplate?
            get() = me.cardAttributes?.template
        override val link: Link?
            get() = me.link
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor

        override val isSidebarLayoutSupported: Boolean get() = super<FotoLookCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) { super<FotoLookCardViewModel>.setLayoutInSidebar(value) }

        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}

/**
 * Hub card built from text only, with no image, flags or player.
 */
fun RecipeItem.toItemHubCardViewModel(): ItemHubCardViewModel {
    val me = this
    return object : ItemHubCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        /**
         * Initialised once to null rather than computed, so a recipe reports no article type here.
         */
        override val articleType: ArticleType? = null

        override val isSidebarLayoutSupported: Boolean get() = super<ItemHubCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) { super<ItemHubCardViewModel>.setLayoutInSidebar(value) }

        override val eyeletLabel: String
            get() = me.cardEyelet ?: ""
        override val titleLabel: String
            get() = me.cardTitle ?: ""
        /**
         * Only the description may be null; eyelet and title fall back to "".
         */
        override val descriptionLabel: String?
            get() =  me.cardText
        override val cardAdditionalTitles: List<VisualLink>
            get() = me.cardAdditionalTitles?.toList() ?: emptyList()
        override val authorLabel: String?
            get() = me.author?.name
        override val link: Link?
            get() = me.link
        /**
         * cardDate first, then the item's date.
         */
        override val date: Date?
            get() = me.cardDate ?: me.date
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor
        /**
         * Fixed at null when the object is built, like articleType.
         */
        override val resolverType: String? = null
    }
}

/**
 * Lightening card: the same field set as the photo card, with title, flags, template, link, first
 * image and colours.
 */
fun RecipeItem.toLighteningCardViewModel(): LighteningCardViewModel {
    val me = this
    return object : LighteningCardViewModel {
        override val item: IItem = me
        override val reusableID: String
            get() = me.id ?: me.reusableID
        override val serviceId: String?
            get() = me.serviceId

        override val tags: List<CardFlag>
            get() = me.cardAttributes?.flags?.toList() ?: emptyList()
        override val cardTitle: String
            get() = me.cardTitle ?: ""
        override val cardTemplate: CardTemplate?
            get() = me.cardAttributes?.template
        override val link: Link?
            get() = me.link
        override val image: IImage?
            get() = me.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val cardBorderColor: String?
            get() = me.cardAttributes?.borderColor
        override val customCardColor: String?
            get() = me.cardAttributes?.bgColor
        override val customTextColor: String?
            get() = me.cardAttributes?.textColor

        override val isSidebarLayoutSupported: Boolean get() = super<LighteningCardViewModel>.isSidebarLayoutSupported
        override fun setLayoutInSidebar(value: Boolean) { super<LighteningCardViewModel>.setLayoutInSidebar(value) }

        /**
         * No video duration or image count for recipe cards, so both are null.
         */
        override val videoDuration: String?
            get() = null
        override val imagesCount: Int?
            get() = null
    }
}
