package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitnews.viewmodel.DisclaimerItemCardViewModel

public fun DisclaimerItem.toDisclaimerItemCardViewModel(): DisclaimerItemCardViewModel =
    object : DisclaimerItemCardViewModel {
        // Holds the same instance as the receiver; the other values are read from it on each call.
        private val item: IItem = this@toDisclaimerItemCardViewModel

        override fun getItem(): IItem = item
        // The first non-null of cardTitle, title and cardText is used; an empty string only when
        // all three are null.
        override fun getDisclaimerText(): String = this@toDisclaimerItemCardViewModel.cardTitle ?: this@toDisclaimerItemCardViewModel.title ?: this@toDisclaimerItemCardViewModel.cardText ?: ""

        // Falls back to serviceId when id is null, then to an empty string.
        override fun getReusableID(): String = this@toDisclaimerItemCardViewModel.id ?: this@toDisclaimerItemCardViewModel.serviceId ?: ""
        override fun getServiceId(): String? = this@toDisclaimerItemCardViewModel.serviceId
        override fun getLink(): Link? = this@toDisclaimerItemCardViewModel.cardLink
    }
