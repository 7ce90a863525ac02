package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.view.compose.card.ReadLaterBoxType

import java.util.Date

/**
 * Base [ViewModel] class for [ICard] models that are suitable with BoxReadLaterCards
 */
interface BoxReadLaterCardViewModel : ViewModel {
    /**
     * Typed as Any? so callers can supply any image source the renderer accepts.
     */
    val image:Any?
    val titleLabel: String
    /**
     * Null when the card shows no date.
     */
    val date: Date?
    val boxType: ReadLaterBoxType
}
