/*
 * Describes a side player card for a station item, combining card styling, player info, a default
 * asset URL and live and autoplay flags.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.other.CardPlayer
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPlayerSideCardViewModel
import java.net.URL

interface PlayerSideCardViewModel : ViewModel {
    val item: IItem
    val cardBorderColor: String?
    val image: IImage?
    val cardTitle: String?
    val customCardColor: String?
    val customTextColor: String?
    val playerInfo: CardPlayer?
    val defaultUrlAsset: URL?
    val isAutoPlay: Boolean
    val isLive: Boolean

    companion object {

        /**
         * Only StationItem instances map to this card; any other item yields null, so callers must
         * check the result.
         */
        fun fromItem(model: IItem): PlayerSideCardViewModel? = when (model) {
            is StationItem -> model.toPlayerSideCardViewModel()
            else -> null
        }
    }
}
