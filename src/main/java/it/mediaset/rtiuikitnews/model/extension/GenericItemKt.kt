/*
 * Adapts a GenericItem into the card view-model interfaces used by the news UI. Each extension
 * returns an anonymous object that captures the receiver and reads its card fields on every
 * property access instead of copying them when the object is built. Shared conventions recur
 * across the adapters: reusableID prefers id (some also fall back to serviceId, then ""), the
 * image is the first card image passed through excludeDensityForImage, colours and brand data come
 * from cardAttributes, and nullable collections become lists that are empty when absent. Only the
 * slider-box adapter holds mutable state of its own, a per-instance dark-background StateFlow.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.CardAttributes
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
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
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.FotoLookCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.ItemHubCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.LighteningCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSmallCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningSpecialCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpeningStandardCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.SliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Builds an OpeningSpecialCardViewModel whose getters all delegate to this item; calling it twice
 * gives two independent objects over the same item.
 */
fun GenericItem.toOpeningSpecialCardViewModel(): OpeningSpecialCardViewModel {
    // The receiver is captured under a name so the anonymous object's getters can reach it; inside
    // the object, a bare this refers to the view model, not the item.
    val genericItem = this
    return object : OpeningSpecialCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Falls back through id, then serviceId, then "". For example, id null and serviceId "s1"
         * gives "s1", and both null gives "", so several such cards can share the empty ID.
         */
        override val reusableID: String
            get() = genericItem.id ?: genericItem.serviceId ?: ""
        /**
         * Always empty here, whatever the item contains.
         */
        override val dossierLinks: List<VisualLink>
            get() = emptyList()
        override val date: Date?
            get() = genericItem.cardDate
        override val title: String?
            get() = genericItem.cardTitle
        override val description: String?
            get() = genericItem.cardText
        override val eyelet: String?
            get() = genericItem.cardEyelet
        /**
         * Only the first card image is used; a null or empty image list yields null instead of
         * throwing.
         */
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()
        /**
         * Counts every card image, not just the one shown; null when the item has no image list at
         * all, as opposed to 0 for an empty one.
         */
        override val imagesCount: Int?
            get() = genericItem.cardImages?.size

        /**
         * Uses the interface's default getter rather than any field of the item.
         */
        override val author: String?
            get() = super.author

        override val link: Link?
            get() = genericItem.cardLink

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        override val brandReference: String?
            get() = genericItem.cardAttributes?.brandReference

        /**
         * A missing cardAttributes or missing flags both collapse to an empty list, and toList
         * builds a new list on each read.
         */
        override val cardFlags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()


        override val playerInfo: CardPlayer?
            get() = genericItem.cardPlayer

        override val liveUpdates: List<LiveUpdate>
            get() = genericItem.cardLiveUpdates?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId

        /**
         * Resolves to the same cardLink as link, so both properties always point to the same
         * destination.
         */
        override val timeLineLink: Link?
            get() = genericItem.cardLink

        override val isAutoPlay: Boolean
            get() {
                // The safe-call chain yields null when attributes or flags are missing, and
                // comparing with true turns that null into false; only an explicit AUTOPLAY flag
                // enables autoplay.
                return genericItem.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
            }
    }
}

/**
 * Builds a BoxNewsCardViewModel; its text labels are non-null, so a missing eyelet or title
 * becomes "" rather than null.
 */
fun GenericItem.toBoxNewsCardViewModel(): BoxNewsCardViewModel {
    val genericItem = this
    return object : BoxNewsCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Same id, then serviceId, then "" fallback as the special opening card.
         */
        override val reusableID: String
            get() = genericItem.id ?: genericItem.serviceId ?: ""
        override val dossiers: List<VisualLink>
            get() = emptyList()
        override val date: Date?
            get() = genericItem.cardDate
        /**
         * Elvis to "" keeps the non-null String contract of eyeletLabel when the item has no
         * eyelet.
         */
        override val eyeletLabel: String
            get() = genericItem.cardEyelet ?: ""
        override val titleLabel: String
            get() = genericItem.cardTitle ?: ""
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()

        /**
         * imagesCount, videoDuration and authorLabel are left to the interface defaults, so this
         * adapter never reports the item's image count.
         */
        override val imagesCount: Int?
            get() = super.imagesCount

        override val videoDuration: String?
            get() = super.videoDuration

        override val authorLabel: String?
            get() = super.authorLabel

        override val link: Link?
            get() = genericItem.cardLink

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        override val brandReference: String?
            get() = genericItem.cardAttributes?.brandReference

        /**
         * Exposes the same card flags under the name tags; AUTOPLAY stays in this list as well as
         * driving isAutoPlay.
         */
        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()


        override val playerInfo: CardPlayer?
            get() = genericItem.cardPlayer

        override val liveUpdates: List<LiveUpdate>
            get() = genericItem.cardLiveUpdates?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId
        override val isAutoPlay: Boolean
            get() {
                return genericItem.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
            }

        /**
         * Unlike the list properties above, a missing CTA collection stays null instead of
         * becoming an empty list.
         */
        override val cardCtas: List<VisualLink>?
            get() = genericItem.cardCtas?.toList()

        /**
         * variant and template are passed straight through from cardAttributes, null when
         * attributes are absent.
         */
        override val variant: CardVariant?
            get() = genericItem.cardAttributes?.variant

        override val template: CardTemplate?
            get() = genericItem.cardAttributes?.template

    }
}

/**
 * Builds an OpeningSmallCardViewModel; it adds the card text as descriptionLabel and the card link
 * as timeLineLink on top of the box-card fields.
 */
fun GenericItem.toOpeningSmallCardViewModel(): OpeningSmallCardViewModel {
    val genericItem = this
    return object : OpeningSmallCardViewModel {
        override val item: IItem
            get() = genericItem
        /**
         * Only id is consulted here, with no serviceId fallback; an item with only a serviceId
         * gets "".
         */
        override val reusableID: String
            get() = genericItem.id ?: ""
        override val dossiers: List<VisualLink>
            get() = emptyList()
        override val date: Date?
            get() = genericItem.cardDate
        override val eyeletLabel: String
            get() = genericItem.cardEyelet ?: ""
        override val titleLabel: String
            get() = genericItem.cardTitle ?: ""
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val imagesCount: Int?
            get() = super.imagesCount

        override val videoDuration: String?
            get() = super.videoDuration

        override val authorLabel: String?
            get() = super.authorLabel

        override val descriptionLabel: String?
            get() = genericItem.cardText

        override val link: Link?
            get() = genericItem.cardLink

        /**
         * Mirrors link, so both navigation targets resolve to the item's single cardLink.
         */
        override val timeLineLink: Link?
            get() = genericItem.cardLink

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        override val brandReference: String?
            get() = genericItem.cardAttributes?.brandReference

        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()


        override val playerInfo: CardPlayer?
            get() = genericItem.cardPlayer

        override val liveUpdates: List<LiveUpdate>
            get() = genericItem.cardLiveUpdates?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId
        override val isAutoPlay: Boolean
            get() {
                return genericItem.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
            }

        /**
         * Stays null when the item carries no CTAs, unlike the list fields that default to empty.
         */
        override val cardCtas: List<VisualLink>?
            get() = genericItem.cardCtas?.toList()
    }
}


/**
 * Builds an OpeningStandardCardViewModel; the first card image is exposed as backgroundImage
 * rather than image.
 */
fun GenericItem.toOpeningStandardCardViewModel(): OpeningStandardCardViewModel {
    val genericItem = this
    return object : OpeningStandardCardViewModel {
        override val item: IItem
            get() = genericItem
        /**
         * Uses the id, then serviceId, then "" fallback like the special and box adapters.
         */
        override val reusableID: String
            get() = genericItem.id ?: genericItem.serviceId ?: ""
        override val dossiers: List<VisualLink>
            get() = emptyList()
        override val date: Date?
            get() = genericItem.cardDate
        override val eyeletLabel: String
            get() = genericItem.cardEyelet ?: ""
        override val titleLabel: String
            get() = genericItem.cardTitle ?: ""
        /**
         * Same first-image selection as the other adapters, exposed under the background-image
         * slot.
         */
        override val backgroundImage: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()

        /**
         * Left to the interface default, so the card's image count is not read from the item.
         */
        override val imagesCount: Int?
            get() = super.imagesCount

        override val link: Link?
            get() = genericItem.cardLink

        override val timeLineLink: Link?
            get() = genericItem.cardLink

        override val videoDuration: String?
            get() = super.videoDuration

        override val authorLabel: String?
            get() = super.authorLabel

        override val descriptionLabel: String?
            get() = genericItem.cardText

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        override val brandReference: String?
            get() = genericItem.cardAttributes?.brandReference

        /**
         * Flags become a fresh list on each read, empty when attributes or flags are missing.
         */
        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()


        override val playerInfo: CardPlayer?
            get() = genericItem.cardPlayer

        override val liveUpdates: List<LiveUpdate>
            get() = genericItem.cardLiveUpdates?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId
        override val isAutoPlay: Boolean
            get() {
                // False unless cardAttributes exists and its flags contain AUTOPLAY.
                return genericItem.cardAttributes?.flags?.contains(CardFlag.AUTOPLAY) == true
            }

    }
}

/**
 * Builds a SliderItemBoxCardViewModel; unlike the other adapters it does not expose the underlying
 * item and it carries a mutable dark-background state.
 */
fun GenericItem.toSliderItemBoxCardViewModel(): SliderItemBoxCardViewModel {
    val genericItem = this
    return object : SliderItemBoxCardViewModel {
        /**
         * Only id is used; without one the ID is "".
         */
        override val reusableID: String
            get() = genericItem.id ?: ""
        override val titleLabel: String
            get() = genericItem.cardTitle ?: ""
        override val link: Link?
            get() = genericItem.cardLink
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        /**
         * Kept nullable here, unlike the "" default that the box and opening cards apply to
         * eyeletLabel.
         */
        override val eyeletLabel: String?
            get() = genericItem.cardEyelet

        override val date: Date?
            get() = genericItem.cardDate

        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId

        /**
         * Created once per view-model instance when the object is built, not on each access, and
         * starts at false. Each call to toSliderItemBoxCardViewModel gets its own flow, so the
         * value is not shared between adapters of the same item.
         */
        private val _isDarkBackgroundFlow = MutableStateFlow(false)
        /**
         * Read-only view of the backing flow, so collectors observe changes but only
         * updateIsDarkBackgroundFlow can write.
         */
        override val isDarkBackgroundFlow: Flow<Boolean> = _isDarkBackgroundFlow.asStateFlow()

        /**
         * Writes the new value into the StateFlow. Setting a value equal to the current one emits
         * nothing new, because a StateFlow only notifies collectors on a change.
         */
        override fun updateIsDarkBackgroundFlow(isDark: Boolean) {
            _isDarkBackgroundFlow.value = isDark
        }
    }
}

/**
 * Builds a PubbliredazionaleCardViewModel with nullable title and eyelet and no flag, date or
 * player data.
 */
fun GenericItem.toPubbliredazionaleCardViewModel(): PubbliredazionaleCardViewModel {
    val genericItem = this
    return object : PubbliredazionaleCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Falls back from id to serviceId, then to "".
         */
        override val reusableID: String
            get() = genericItem.id ?: genericItem.serviceId ?: ""
        override val title: String?
            get() = genericItem.cardTitle
        override val eyelet: String?
            get() = genericItem.cardEyelet
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = genericItem.cardLink

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        /**
         * Template is read from cardAttributes and is null when attributes are absent.
         */
        override val cardTemplate: CardTemplate?
            get() = genericItem.cardAttributes?.template


        override val serviceId: String?
            get() = genericItem.serviceId

        /**
         * The sponsored-content label is the brandReference attribute, the same value other
         * adapters expose as brandReference.
         */
        override val sponsoredContentLabel: String?
            get() = genericItem.cardAttributes?.brandReference
    }
}

/**
 * Builds a LighteningCardViewModel exposing title, first image, link, colours, template and flags.
 */
fun GenericItem.toLighteningCardViewModel(): LighteningCardViewModel {
    val genericItem = this
    return object : LighteningCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Only id is used, so an item with only a serviceId gets "".
         */
        override val reusableID: String
            get() = genericItem.id ?: ""
        /**
         * Non-null title: a missing card title becomes "".
         */
        override val cardTitle: String
            get() = genericItem.cardTitle ?: ""

        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = genericItem.cardLink

        /**
         * Image count and video duration fall back to the interface defaults.
         */
        override val imagesCount: Int?
            get() = super.imagesCount

        override val videoDuration: String?
            get() = super.videoDuration

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        override val cardTemplate: CardTemplate?
            get() = genericItem.cardAttributes?.template

        /**
         * Same flag-to-list conversion, empty when attributes or flags are missing.
         */
        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()


        override val serviceId: String?
            get() = genericItem.serviceId
    }
}

/**
 * Builds a FotoLookCardViewModel with the same field mapping as the lightening card.
 */
fun GenericItem.toFotoLookCardViewModel(): FotoLookCardViewModel {
    val genericItem = this
    return object : FotoLookCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Only id is consulted; a missing id yields "".
         */
        override val reusableID: String
            get() = genericItem.id ?: ""
        override val cardTitle: String
            get() = genericItem.cardTitle ?: ""

        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = genericItem.cardLink

        /**
         * Defaults from the interface are used instead of item data for image count and video
         * duration.
         */
        override val imagesCount: Int?
            get() = super.imagesCount

        override val videoDuration: String?
            get() = super.videoDuration

        override val tags: List<CardFlag>
            get() = genericItem.cardAttributes?.flags?.toList() ?: emptyList()

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        /**
         * Template is null when the item has no cardAttributes.
         */
        override val cardTemplate: CardTemplate?
            get() = genericItem.cardAttributes?.template


        override val serviceId: String?
            get() = genericItem.serviceId
    }
}

/**
 * Builds an ItemHubCardViewModel with date, labels, description, colours and additional titles; it
 * maps no image.
 */
fun GenericItem.toItemHubCardViewModel(): ItemHubCardViewModel {
    val genericItem = this
    return object : ItemHubCardViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * Only id is used, with "" as the fallback.
         */
        override val reusableID: String
            get() = genericItem.id ?: ""
        override val date: Date?
            get() = genericItem.cardDate
        /**
         * resolverType and articleType come from the interface defaults, not from the item.
         */
        override val resolverType: String?
            get() = super.resolverType
        override val articleType: ArticleType?
            get() = super.articleType
        override val eyeletLabel: String
            get() = genericItem.cardEyelet ?: ""
        override val titleLabel: String
            get() = genericItem.cardTitle ?: ""
        override val link: Link?
            get() = genericItem.cardLink

        override val authorLabel: String?
            get() = super.authorLabel

        /**
         * The card text is used as the description, as in the small and standard opening cards.
         */
        override val descriptionLabel: String?
            get() = genericItem.cardText

        override val customTextColor: String?
            get() = genericItem.cardAttributes?.textColor

        override val customCardColor: String?
            get() = genericItem.cardAttributes?.bgColor

        override val cardBorderColor: String?
            get() = genericItem.cardAttributes?.borderColor

        /**
         * A missing additional-titles collection becomes an empty list.
         */
        override val cardAdditionalTitles: List<VisualLink>
            get() = genericItem.cardAdditionalTitles?.toList() ?: emptyList()

        override val serviceId: String?
            get() = genericItem.serviceId
    }
}

/**
 * Builds an EditorialSliderItemViewModel with title, first image, link, eyelet and sponsored
 * label.
 */
fun GenericItem.toEditorialSliderItemViewModel(): EditorialSliderItemViewModel {
    val genericItem = this
    return object : EditorialSliderItemViewModel {

        override val item: IItem
            get() = genericItem
        /**
         * The bare serviceId reads this object's own override below, which returns
         * genericItem.serviceId. With id null and serviceId "s1" the result is "s1", and with both
         * null it is "".
         */
        override val reusableID: String
            get() = genericItem.id ?: serviceId ?: ""
        override val title: String?
            get() = genericItem.cardTitle
        override val image: IImage?
            get() = genericItem.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val link: Link?
            get() = genericItem.cardLink
        /**
         * The sponsored label comes from brandReference, matching the pubbliredazionale adapter.
         */
        override val sponsoredContentLabel: String?
            get() = genericItem.cardAttributes?.brandReference
        override val eyelet: String?
            get() = genericItem.cardEyelet

        /**
         * Also read by reusableID above, so changing this getter changes the ID fallback too.
         */
        override val serviceId: String?
            get() = genericItem.serviceId
    }
}
