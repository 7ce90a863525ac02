/*
 * Defines what an embedded video shows (its title, keyframe image, guid and call sign), plus a
 * factory that converts a VideoItem or a StationItem through matching toVideoEmbedViewModel
 * overloads.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toVideoEmbedViewModel

interface VideoEmbedViewModel : ViewModel {
    val item: IItem

    val title: String?
    val keyframeImage: IImage?
    val guid: String?
    val callSign: String?

    companion object {
        fun fromModel(model: IItem): VideoEmbedViewModel? {
            // Both branches return the same interface, so the caller need not know which item type
            // it received; any other type gives null.
            return when (model) {
                is VideoItem -> model.toVideoEmbedViewModel()
                is StationItem -> model.toVideoEmbedViewModel()
                else -> null
            }
        }
    }
}
