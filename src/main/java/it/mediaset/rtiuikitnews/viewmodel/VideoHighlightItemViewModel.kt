/*
 * Defines a highlight card with an image, a title, a description and a non-null playable item,
 * plus a factory that builds it from a VideoItem or a StationItem through
 * toVideoHighlightItemViewModel. Other items give null.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.util.IPlayableItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toVideoHighlightItemViewModel

interface VideoHighlightItemViewModel : ViewModel {
    val item: IItem

    /**
     * The image is typed Any?, so this interface places no constraint on what form the image
     * takes.
     */
    val image: Any?
    val cardTitle: String?
    val cardDescription: String?
    val videoItem: IPlayableItem

    companion object {
        fun fromItem(model: IItem): VideoHighlightItemViewModel? {
            return when (model) {
                is VideoItem -> model.toVideoHighlightItemViewModel()
                is StationItem -> model.toVideoHighlightItemViewModel()
                else -> null
            }
        }
    }
}
