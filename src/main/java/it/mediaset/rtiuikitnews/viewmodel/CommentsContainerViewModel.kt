/*
 * Describes a comments container bound to a source item and an optional data source, and decides
 * which items may become one.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toCommentsContainerViewModel
import it.mediaset.rtiuikitnews.view.util.ResolverType

interface CommentsContainerViewModel: ViewModel {
    val item: IItem

    val dataSource: IItem?

    companion object {
        fun fromModel(
            model: IItem,
        ): CommentsContainerViewModel? {
            return when {
                // The type check must come first, because && short-circuits and its smart cast is
                // what makes resolverType readable. A PlaceholderItem of any other resolver type
                // returns null.
                model is PlaceholderItem && ResolverType.safeValueOf(model.resolverType) == ResolverType.COMMENTS
                -> model.toCommentsContainerViewModel()

                else -> null
            }
        }
    }
}
