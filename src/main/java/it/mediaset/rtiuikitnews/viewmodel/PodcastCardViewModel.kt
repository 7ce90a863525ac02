/*
 * Defines the fields a podcast card reads, plus a factory that builds one from any IItem. Only a
 * PodcastItem is converted, through the toPodcastCardViewModel extension.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.Media
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toPodcastCardViewModel
import java.util.Date

interface PodcastCardViewModel : ViewModel {
    val item: IItem

    val image: IImage?
    val authorName: String?
    val media: Media?
    val date: Date?
    val cardTitle: String?
    val cardEyelet: String?
    val duration: Int?
    val description: String?
    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?

    companion object {
        fun fromModel(model: IItem): PodcastCardViewModel? {
            // Any other item type returns null rather than throwing, so callers must skip or hide
            // the card on null.
            return when(model){
                is PodcastItem -> model.toPodcastCardViewModel()
                else -> null
            }
        }
    }
}
