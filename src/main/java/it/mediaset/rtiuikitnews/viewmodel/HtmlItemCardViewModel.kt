/*
 * Exposes HTML content, its base URL and an eyelet for an HTML card, built only from an HtmlItem;
 * fromItem returns null for any other item.
 */
package it.mediaset.rtiuikitnews.viewmodel

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.HtmlItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitnews.model.extension.toHtmlCardViewModel

interface HtmlItemCardViewModel : ViewModel{
    val item: IItem


    val html: String?
    val baseUrl: String?
    val cardEyelet: String?

    companion object{
        fun fromItem(model: IItem): HtmlItemCardViewModel? =
            when(model){
                is HtmlItem -> model.toHtmlCardViewModel()
                else -> null
            }
    }
}
