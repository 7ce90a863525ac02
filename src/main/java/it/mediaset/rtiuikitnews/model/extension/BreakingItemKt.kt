/*
 * Adapts a breaking item into a card view model by wrapping it in an anonymous object that keeps
 * the item itself as its item. Most properties are read from the item once, when the object is
 * built.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.BreakingItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.type.CardVariant
import it.mediaset.rtiuikitnews.viewmodel.BreakingCardViewModel

public fun BreakingItem.toBreakingNewsItemViewModel(): BreakingCardViewModel =
    object : BreakingCardViewModel {
        // Captured once when the view model is created; the template is read on each call.
        override val item: IItem = this@toBreakingNewsItemViewModel
        // A null id becomes an empty string, so reusableID is never null.
        override val reusableID: String = this@toBreakingNewsItemViewModel.id ?: ""
        override val serviceId: String? = this@toBreakingNewsItemViewModel.serviceId
        override val link: Link? = this@toBreakingNewsItemViewModel.cardLink
        override val time: String? = this@toBreakingNewsItemViewModel.cardTime
        override val cardTitle: String? = this@toBreakingNewsItemViewModel.cardTitle
        // True only when card attributes exist and their variant is ULTIMORA; null attributes give
        // false.
        override val isUltimOra: Boolean = this@toBreakingNewsItemViewModel.cardAttributes?.variant == CardVariant.ULTIMORA

        override val template: CardTemplate? get() = this@toBreakingNewsItemViewModel.cardAttributes?.template

    }
