/*
 * Defines how page models become displayable elements: subclasses must build views for collections
 * and items, and may override how sections are built. Each method returns null when it has no view
 * for the model.
 */
package it.mediaset.rtiuikitcore.view_provider

import android.content.Context
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.concrete.section.GenericSectionView
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.utils.toViewModel

abstract class ViewProvider(private val context: Context) {
    /**
     * A null result means this provider does not handle the collection, and ViewProviderWrapper
     * then asks the next provider.
     */
    abstract fun viewForCollection(
        model: ICollection, sectionViewModel: SectionViewModel, sectionIndex: Int, page: IPage, area: AreaContainerInterface?, prv: PageRecyclerView
    ): Element<out ViewModel>?

    abstract fun viewForItem(
        model: IItem, collectionViewModel: CollectionViewModel, collectionIndex: Int, page: IPage, prv: PageRecyclerView
    ): Element<out ViewModel>?

    open fun viewForSection(
        model: SectionInterface, page: IPage, pageIndex: Int, area: AreaContainerInterface?, prv: PageRecyclerView
    ): Element<out ViewModel>? = model.toViewModel()?.let {
        // Built only when toViewModel yields a view model; a null conversion makes the method
        // return null.
        GenericSectionView(context, it, page, area, prv)
    }
}
