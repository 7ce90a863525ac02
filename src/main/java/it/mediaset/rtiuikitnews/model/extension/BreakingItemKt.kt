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
        private val item: IItem = this@toBreakingNewsItemViewModel
        // A missing id becomes an empty string, so every item without an id shares the same
        // reusable ID.
        private val reusableID: String = this@toBreakingNewsItemViewModel.id ?: ""
        private val serviceId: String? = this@toBreakingNewsItemViewModel.serviceId
        private val link: Link? = this@toBreakingNewsItemViewModel.cardLink
        private val time: String? = this@toBreakingNewsItemViewModel.cardTime
        private val cardTitle: String? = this@toBreakingNewsItemViewModel.cardTitle
        // False when cardAttributes or its variant is null.
        private val isUltimOra: Boolean = this@toBreakingNewsItemViewModel.cardAttributes?.variant == CardVariant.ULTIMORA

        override fun getItem(): IItem = item

        override fun getCardTitle(): String? = cardTitle

        // Unlike the other values, this is read on every call, so it reflects the item's current
        // cardAttributes.
        override fun getTemplate(): CardTemplate? = this@toBreakingNewsItemViewModel.cardAttributes?.template

        override fun getReusableID(): String = reusableID
        override fun getServiceId(): String? = serviceId
        override fun getTime(): String? = time
        override fun isUltimOra(): Boolean = isUltimOra
        override fun getLink(): Link? = link
    }
