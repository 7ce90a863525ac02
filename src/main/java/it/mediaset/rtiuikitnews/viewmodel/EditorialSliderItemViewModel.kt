/*
 * Supplies an editorial slider entry's image, eyelet, title and sponsored-content label. fromItem
 * accepts any IArticleSourceItem, GenericItem or PodcastItem, routes each through its own
 * toEditorialSliderItemViewModel overload, and returns null for any other item.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.GenericItem
import it.mediaset.rtiuikitcore.model.graphql.item.PodcastItem
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.model.graphql.util.IArticleSourceItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toEditorialSliderItemViewModel

interface EditorialSliderItemViewModel : ViewModel {
    val item: IItem

    val image: IImage?
    val eyelet: String?
    val title: String?
    val sponsoredContentLabel: String?

    companion object {
        fun fromItem(model: IItem): EditorialSliderItemViewModel? {
            // Branches are tried in order, so an item that implements IArticleSourceItem uses that
            // overload even if it is also a GenericItem or a PodcastItem.
            return when (model) {
                is IArticleSourceItem -> model.toEditorialSliderItemViewModel()
                is GenericItem -> model.toEditorialSliderItemViewModel()
                is PodcastItem -> model.toEditorialSliderItemViewModel()
                else -> null
            }
        }
    }
}
