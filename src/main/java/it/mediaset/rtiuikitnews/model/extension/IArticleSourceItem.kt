/*
 * Maps an IArticleSourceItem onto three card view models: opinion, pubbliredazionale and editorial
 * slider. Each is an anonymous object whose properties, apart from item, are getters. Every access
 * therefore reads the source item's current values instead of a value fixed at construction. All
 * three share the same id fallback, eyelet, link, title and first-image logic. They differ only in
 * the extra attributes they expose.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitnews.view.util.excludeDensityForImage
import it.mediaset.rtiuikitnews.viewmodel.EditorialSliderItemViewModel
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.PubbliredazionaleCardViewModel

/**
 * This is the only one of the three mappings that exposes the author. It reads the author's image
 * and name through a null-safe chain, so a missing author leaves both null.
 */
fun IArticleSourceItem.toOpinionCardViewModel(): OpinionCardViewModel {
    return object: OpinionCardViewModel {
        override val item: IItem = this@toOpinionCardViewModel
        /**
         * Falls back from id to serviceId to an empty string. The unqualified serviceId resolves
         * to this object's own property, which reads the same field of the source. Example: id
         * null and serviceId "abc" gives "abc"; both null gives "".
         */
        override val reusableID: String get() = this@toOpinionCardViewModel.id ?: serviceId ?: ""
        override val serviceId: String? get() = this@toOpinionCardViewModel.serviceId
        override val eyelet: String? get() = this@toOpinionCardViewModel.cardEyelet
        override val link: Link? get() = this@toOpinionCardViewModel.cardLink
        override val title: String? get() = this@toOpinionCardViewModel.cardTitle
        /**
         * Only the first card image is used. A null or empty list gives a null image. Otherwise
         * the image is passed through excludeDensityForImage again on every read.
         */
        override val image: IImage? get() = this@toOpinionCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val authorImage: IImage? get() = this@toOpinionCardViewModel.author?.image?.excludeDensityForImage()
        override val authorLabel: String? get() = this@toOpinionCardViewModel.author?.name
        /**
         * Template and the three colours all come from cardAttributes, and each is null when
         * cardAttributes is absent.
         */
        override val cardTemplate get() = this@toOpinionCardViewModel.cardAttributes?.template
        override val cardBorderColor get() = this@toOpinionCardViewModel.cardAttributes?.borderColor
        override val customCardColor get() = this@toOpinionCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toOpinionCardViewModel.cardAttributes?.textColor
    }
}

/**
 * Exposes the same fields as the opinion card, minus the author. It adds sponsoredContentLabel,
 * taken from the brandReference attribute.
 */
fun IArticleSourceItem.toPubbliredazionaleCardViewModel(): PubbliredazionaleCardViewModel {
    return object: PubbliredazionaleCardViewModel {
        override val item: IItem = this@toPubbliredazionaleCardViewModel
        override val reusableID: String get() = this@toPubbliredazionaleCardViewModel.id ?: serviceId ?: ""
        override val serviceId: String? get() = this@toPubbliredazionaleCardViewModel.serviceId
        override val eyelet: String? get() = this@toPubbliredazionaleCardViewModel.cardEyelet
        override val link: Link? get() = this@toPubbliredazionaleCardViewModel.cardLink
        override val title: String? get() = this@toPubbliredazionaleCardViewModel.cardTitle
        override val image: IImage? get() = this@toPubbliredazionaleCardViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val cardTemplate get() = this@toPubbliredazionaleCardViewModel.cardAttributes?.template
        override val cardBorderColor get() = this@toPubbliredazionaleCardViewModel.cardAttributes?.borderColor
        override val customCardColor get() = this@toPubbliredazionaleCardViewModel.cardAttributes?.bgColor
        override val customTextColor get() = this@toPubbliredazionaleCardViewModel.cardAttributes?.textColor
        override val sponsoredContentLabel get() = this@toPubbliredazionaleCardViewModel.cardAttributes?.brandReference
    }
}

/**
 * Slider entries carry no template or colour properties. They expose only the shared text, link
 * and image fields plus the brandReference label.
 */
fun IArticleSourceItem.toEditorialSliderItemViewModel(): EditorialSliderItemViewModel {
    return object: EditorialSliderItemViewModel {
        override val item: IItem = this@toEditorialSliderItemViewModel
        override val reusableID: String get() = this@toEditorialSliderItemViewModel.id ?: serviceId ?: ""
        override val serviceId: String? get() = this@toEditorialSliderItemViewModel.serviceId
        override val eyelet: String? get() = this@toEditorialSliderItemViewModel.cardEyelet
        override val link: Link? get() = this@toEditorialSliderItemViewModel.cardLink
        override val title: String? get() = this@toEditorialSliderItemViewModel.cardTitle
        override val image: IImage? get() = this@toEditorialSliderItemViewModel.cardImages?.firstOrNull()?.excludeDensityForImage()
        override val sponsoredContentLabel get() = this@toEditorialSliderItemViewModel.cardAttributes?.brandReference
    }
}
