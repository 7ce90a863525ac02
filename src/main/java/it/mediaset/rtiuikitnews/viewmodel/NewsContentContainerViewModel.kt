/*
 * Declares the fields a news detail container reads (identifiers, headings, date and paragraph
 * array) and a factory that builds one from an item.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IItemParagraph
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toNewsDetailContainerViewModel
import it.mediaset.rtiuikitnews.view.util.ResolverType
import java.util.Date

interface NewsContentContainerViewModel : ViewModel {
    val item: IItem

    val guid: String?
    val url: String?
    val eyelet: String?
    val title: String?
    val subtitle: String?
    val date: Date?
    val content: Array<IItemParagraph>?

    companion object {

        // Accepts a nullable model; only a PlaceholderItem whose resolverType, parsed by
        // ResolverType.safeValueOf, is CONTENT is converted, while null, other item types or other
        // resolvers all give null.
        fun fromModel(model: IItem?): NewsContentContainerViewModel? = when (model) {
            is PlaceholderItem -> when (ResolverType.safeValueOf(model.resolverType)) {
                ResolverType.CONTENT -> model.toNewsDetailContainerViewModel()
                else -> null
            }
            else -> null
        }
    }
}
