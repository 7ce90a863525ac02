/*
 * Adapts a disclaimer item into a card view model whose properties are all getters, so each read
 * goes back to the item.
 */
package it.mediaset.rtiuikitnews.model.extension

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitnews.viewmodel.DisclaimerItemCardViewModel

public fun DisclaimerItem.toDisclaimerItemCardViewModel(): DisclaimerItemCardViewModel =
    object : DisclaimerItemCardViewModel {
        override val item: IItem = this@toDisclaimerItemCardViewModel

        // Takes the first non-null of cardTitle, title and cardText, else empty; with cardTitle
        // null and title "A", the text is "A".
        override val disclaimerText: String get() = this@toDisclaimerItemCardViewModel.cardTitle ?: this@toDisclaimerItemCardViewModel.title ?: this@toDisclaimerItemCardViewModel.cardText ?: ""

        // Falls back to serviceId when id is null, then to an empty string.
        override val reusableID: String get() = this@toDisclaimerItemCardViewModel.id ?: this@toDisclaimerItemCardViewModel.serviceId ?: ""
        override val serviceId: String? get() = this@toDisclaimerItemCardViewModel.serviceId
        override val link: Link? get() = this@toDisclaimerItemCardViewModel.cardLink
    }
