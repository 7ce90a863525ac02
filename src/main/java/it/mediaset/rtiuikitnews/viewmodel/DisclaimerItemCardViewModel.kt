/*
 * Carries the text of a disclaimer card. fromItem builds one only from a DisclaimerItem and
 * returns null otherwise.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.DisclaimerItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toDisclaimerItemCardViewModel

interface DisclaimerItemCardViewModel : ViewModel {
    val item: IItem

    /**
     * Declared non-null, so the card never needs a case for missing text.
     */
    val disclaimerText: String

    companion object {
        fun fromItem(model: IItem): DisclaimerItemCardViewModel? {
            return when (model) {
                is DisclaimerItem -> model.toDisclaimerItemCardViewModel()
                else -> null
            }
        }
    }
}
