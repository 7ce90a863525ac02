/*
 * Wraps an HtmlItem in one of two anonymous view models: one for breaking-news cards and one for
 * cards that render HTML. Both keep the source as item. Nearly every property stores the value the
 * HtmlItem held when the wrapper was built, rather than reading it again on each access.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel
import it.mediaset.rtiuikitnews.viewmodel.HtmlItemCardViewModel

/**
 * Each property except template is set once, at construction. Template is a getter, so it follows
 * the item's current cardAttributes. isUltimOra is false when cardAttributes is null, because null
 * never equals CardVariant.ULTIMORA.
 */
fun HtmlItem.toBreakingNewsItemViewModel(): BreakingCardViewModel {
    return object: BreakingCardViewModel {
        override val item: IItem = this@toBreakingNewsItemViewModel
        override val isUltimOra: Boolean = this@toBreakingNewsItemViewModel.cardAttributes?.variant == CardVariant.ULTIMORA
        /**
         * reusableID is non-null, so a missing id becomes an empty string. Unlike the article
         * mappings, there is no serviceId fallback here.
         */
        override val reusableID: String = this@toBreakingNewsItemViewModel.id ?: ""
        override val serviceId: String? = this@toBreakingNewsItemViewModel.serviceId
        override val link: Link? = this@toBreakingNewsItemViewModel.cardLink
        override val time: String? = this@toBreakingNewsItemViewModel.cardTime
        override val cardTitle: String? = this@toBreakingNewsItemViewModel.cardTitle
        override val template get() = this@toBreakingNewsItemViewModel.cardAttributes?.template
    }
}

/**
 * Follows the same pattern with no getters at all. The eyelet, baseUrl and html are all taken at
 * construction.
 */
fun HtmlItem.toHtmlCardViewModel(): HtmlItemCardViewModel {
    return object: HtmlItemCardViewModel {
        override val item: IItem = this@toHtmlCardViewModel
        override val reusableID: String = this@toHtmlCardViewModel.id ?: ""
        override val serviceId: String? = this@toHtmlCardViewModel.serviceId
        override val link: Link? = this@toHtmlCardViewModel.cardLink
        override val cardEyelet: String? = this@toHtmlCardViewModel.cardEyelet
        override val baseUrl: String? = this@toHtmlCardViewModel.baseUrl
        override val html: String? = this@toHtmlCardViewModel.html
    }
}
