/*
 * Defines what a slider box card shows for an item: image, title, date, tags, colors, eyelet and
 * extra linked titles. fromItem is the entry point. It matches the IItem against ten supported
 * item types and hands it to that type's toSliderItemBoxCardViewModel extension, returning null
 * for anything else. Image count, video duration and author default to null, so an implementation
 * overrides only what its item type provides.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.ArticleItem
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.model.graphql.item.DossierItem
import it.mediaset.rtiuikitcore.model.graphql.item.GalleryItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.item.PollItem
import it.mediaset.rtiuikitcore.model.graphql.item.RecipeItem
import it.mediaset.rtiuikitcore.model.graphql.item.StationItem
import it.mediaset.rtiuikitcore.model.graphql.item.VideoItem
import it.mediaset.rtiuikitcore.model.graphql.other.Author
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.other.VisualLink
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toSliderItemBoxCardViewModel

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface SliderItemBoxCardViewModel : ViewModel {
    val image: IImage?
    val titleLabel: String
    val imagesCount : Int?
        get() = null
    val videoDuration : String?
        get() = null
    /**
     * This list is not nullable, so an implementation with no additional titles has to supply an
     * empty list.
     */
    val cardAdditionalTitles: List<VisualLink>
    val author: Author?
        get() = null
    val date: Date?
    val tags: List<CardFlag>
    val cardBorderColor: String?
    val customCardColor: String?
    val customTextColor: String?
    val eyeletLabel: String?
    @Deprecated("not used anymore in the factory mechanism")
    val isDarkBackgroundFlow: Flow<Boolean>
    /**
     * Both deprecated members are still abstract, so every implementation has to provide them.
     */
    @Deprecated("not used anymore in the factory mechanism")
    fun updateIsDarkBackgroundFlow(isDark: Boolean)

    companion object {
        fun fromItem(model: IItem) : SliderItemBoxCardViewModel? {
            // Kotlin takes the first branch that matches, so if one listed class were a subtype of
            // another, the earlier branch would decide which conversion runs.
            return when(model) {
                is ArticleItem -> model.toSliderItemBoxCardViewModel()
                is VideoItem -> model.toSliderItemBoxCardViewModel()
                is GalleryItem -> model.toSliderItemBoxCardViewModel()
                is GenericItem -> model.toSliderItemBoxCardViewModel()
                is DossierItem -> model.toSliderItemBoxCardViewModel()
                is RecipeItem -> model.toSliderItemBoxCardViewModel()
                is PodcastItem -> model.toSliderItemBoxCardViewModel()
                is StationItem -> model.toSliderItemBoxCardViewModel()
                is PollItem -> model.toSliderItemBoxCardViewModel()
                is ContestantItem -> model.toSliderItemBoxCardViewModel()
                else -> null
            }
        }
    }
}
