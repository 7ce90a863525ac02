/*
 * Declares what a lightening card shows (a title, flag tags, an image, a template and colors) and
 * builds it from ten item types in fromItem. Unlike the hub card, it does not accept a
 * PlaceholderItem, which yields null like any other unlisted type. imagesCount and videoDuration
 * default to null, so only implementations whose items carry such values override them.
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
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.type.CardFlag
import it.mediaset.rtiuikitcore.type.CardTemplate
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toLighteningCardViewModel

/**
 * Lightening Card UI Model as a View.ViewModel designed for the MVVM pattern.
 */
interface LighteningCardViewModel : ViewModel {
    val item: IItem


    val cardTitle: String

    val tags: List<CardFlag>

    val image: IImage?

    val imagesCount: Int?
        get() = null

    val videoDuration:String?
        get() = null

    val cardTemplate: CardTemplate?

    val cardBorderColor: String?

    val customTextColor: String?

    val customCardColor: String?

    companion object {
        // Each branch calls toLighteningCardViewModel on the smart-cast item, so the conversion
        // used follows the matched class. Branch order matters only if one listed class is a
        // subtype of another, since the first match wins.
        fun fromItem(model: IItem): LighteningCardViewModel? = when (model) {
            is ArticleItem -> model.toLighteningCardViewModel()
            is VideoItem -> model.toLighteningCardViewModel()
            is GalleryItem -> model.toLighteningCardViewModel()
            is GenericItem -> model.toLighteningCardViewModel()
            is DossierItem -> model.toLighteningCardViewModel()
            is RecipeItem -> model.toLighteningCardViewModel()
            is PodcastItem -> model.toLighteningCardViewModel()
            is StationItem -> model.toLighteningCardViewModel()
            is PollItem -> model.toLighteningCardViewModel()
            is ContestantItem -> model.toLighteningCardViewModel()

            else -> null
        }
    }
}
