/*
 * Combines several view providers into one, asking them in list order for each model and returning
 * the first non-null element. Providers are created by reflection from their classes, with the
 * shared Context passed to each primary constructor. If no provider handles an item, an
 * ItemRenderer registered for the item's exact class renders it inside a WrapperCard. If providers
 * exist but none handles a section, the base GenericSectionView is used. Renderers must be
 * registered before items are rendered.
 */
package it.mediaset.rtiuikitcore.view_provider

import android.content.Context
import it.mediaset.rtiuikitcore.ItemRenderer
import it.mediaset.rtiuikitcore.model.graphql.AreaContainerInterface
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.IPage
import it.mediaset.rtiuikitcore.model.graphql.SectionInterface
import it.mediaset.rtiuikitcore.utils.LogLevel
import it.mediaset.rtiuikitcore.utils.filteredLog
import it.mediaset.rtiuikitcore.view.Element
import it.mediaset.rtiuikitcore.view.concrete.card.WrapperCard
import it.mediaset.rtiuikitcore.view.recyclerview.PageRecyclerView
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.SectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import kotlin.reflect.KClass
import kotlin.reflect.full.primaryConstructor
import kotlin.reflect.jvm.javaConstructor

class ViewProviderWrapper(
    private val context: Context, viewProviders: List<KClass<out ViewProvider>>
) : ViewProvider(context) {

    companion object {
        /**
         * Log text of a layout that no view provider can render.
         */
        @JvmStatic
        fun noViewProvidersMessage(): String = "No registered view providers. Cannot render layout"
    }

    /**
     * A class without a primary constructor is skipped, and the constructor is called with only
     * the Context as its argument.
     */
    private val _viewProviders: MutableList<ViewProvider> = mutableListOf<ViewProvider>().apply {
        for (kc in viewProviders) {
            kc.primaryConstructor?.javaConstructor?.newInstance(context)?.let {
                this.add(it)
            }
        }
    }
    private val _renderers = HashMap<KClass<out IItem>, ItemRenderer<*>>()

    fun registerRender(clazz: KClass<out IItem>, renderer: ItemRenderer<*>) {
        // Registering a second renderer for the same class replaces the earlier one.
        _renderers.put(clazz, renderer)
    }

    override fun viewForCollection(
        model: ICollection, section: SectionViewModel, sectionIndex: Int, page: IPage, area: AreaContainerInterface?, prv: PageRecyclerView
    ): Element<out ViewModel>? {
        for (provider in _viewProviders) {
            // The Elvis continue moves on to the next provider when this one returns null, so the
            // first non-null result wins.
            return provider.viewForCollection(model, section, sectionIndex, page, area, prv) ?: continue
        }
        return null
    }

    override fun viewForItem(
        model: IItem, collectionViewModel: CollectionViewModel, collectionIndex: Int, page: IPage, prv: PageRecyclerView
    ): Element<out ViewModel>? {
        for (provider in _viewProviders) {
            return provider.viewForItem(model, collectionViewModel, collectionIndex, page, prv) ?: continue
        }
        // The lookup uses the item's runtime class, so a renderer registered for a supertype or
        // interface is not found for a subclass instance.
        return _renderers[model::class]?.let {
            // Renderers are registered per item class, so the item matches the renderer's type
            val (view, params) = (it as ItemRenderer<IItem>).renderItem(context, model)
            WrapperCard(view, params)
        }
    }

    override fun viewForSection(
        model: SectionInterface, page: IPage, pageIndex: Int, area: AreaContainerInterface?, prv: PageRecyclerView
    ): Element<out ViewModel>? {
        // With no providers, the base default is not tried either: a warning is logged and null is
        // returned.
        if (_viewProviders.isEmpty()) {
            filteredLog("RTIUIKitCore", LogLevel.W) { noViewProvidersMessage() }
            return null
        }
        for (provider in _viewProviders) {
            return provider.viewForSection(model, page, pageIndex, area, prv) ?: continue
        }
        // Reached only when providers exist but every one returned null.
        return super.viewForSection(model, page, pageIndex, area, prv)
    }
}
