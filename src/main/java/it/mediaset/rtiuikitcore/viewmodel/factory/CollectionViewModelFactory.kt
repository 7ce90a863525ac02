/*
 * Base for factories that turn an ICollection into a CollectionViewModel and also supply draw
 * arguments for it. A collection is accepted only when a subclass recognizes it and at least one
 * of its items can be produced. The item check first asks the factory pool. It then falls back to
 * the legacy view-model provider held by the RTIUIKitCore singleton. Both view and view-model
 * arguments can come in full form or in the simpler common form, which is converted.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.RTIUIKitCore
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.utils.safe
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleCollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.isModelRecognized
import it.mediaset.rtiuikitcore.viewmodel.wrapper.ViewModelProviderWrapper

/**
 * Sealed, so the set of concrete collection factories is closed at compile time.
 */
sealed class CollectionViewModelFactory<T : CollectionViewModel> : ViewModelFactory<ICollection, T, CollectionViewModelFactoryArguments>(), DrawFactory<T, CollectionViewFactoryArguments> {

    /**
     * Subclass hook deciding, from the model and arguments alone, whether this factory handles the
     * collection.
     */
    abstract fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean

    /**
     * Accepts every item by default; subclasses can override it to exclude items.
     */
    open fun isItemPartOfCollectionContent(
        item: IItem,
        collection: ICollection
    ): Boolean = true

    @Deprecated("Remove when the ViewProvider will be obsolete")
    private fun canCreateContentViewProviderCompatibility(
        arguments: CollectionViewModelFactoryArguments,
        collection: ICollection
    ): Boolean = RTIUIKitCore.singletonSafe()
        ?.run {
            val viewModelProvider = viewModelProvider() ?: return@run null
            // A wrapper is converted to its non-generic form; any other provider is used as it is.
            val viewProvider = (viewModelProvider as? ViewModelProviderWrapper)?.toNotGenericFactoryViewModel() ?: viewModelProvider // backward compatibility provider
            // The collection counts as drawable when the legacy provider builds a view model for
            // it and also for at least one of its items.
            viewProvider.viewModelForCollection(arguments.page, collection, arguments.sectionViewModel)?.let { collectionViewModel ->
                collectionViewModel.items?.any {
                    viewProvider.viewModelForItem(arguments.page, it, collectionViewModel) != null
                }.safe(false)
            }
        }
        .safe(false)

    open fun canCreateContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // A view model is built here only to inspect its items, so this check costs a full
        // creation.
        val viewModel = createViewModel(collection, arguments)
        // Because of ||, the legacy provider is queried only when no factory in the pool
        // recognizes any item. A null view model or null items make the first part false.
        return (
                viewModel?.run {
                    items?.any {
                        factoryPool.isModelRecognized(it, ItemViewModelFactoryArguments.createFromCollectionArgs(arguments, this))
                    } ?: false
                }
            ).safe(false) || canCreateContentViewProviderCompatibility(arguments, collection)
    }

    /**
     * && short-circuits, so the costly content check runs only for collections this factory
     * recognizes.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): Boolean = isCollectionRecognized(model, factoryArguments) && canCreateContent(
        factoryPool,
        model,
        factoryArguments
    )

    /**
     * Full arguments pass through, simple ones are converted, and any other type gives null.
     */
    override fun generateViewArguments(minimumArguments: ViewFactoryArguments): CollectionViewFactoryArguments? = (minimumArguments as? CollectionViewFactoryArguments)
        ?: (minimumArguments as? SimpleCollectionViewFactoryArguments)?.toFactoryArguments()

    override fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments): CollectionViewModelFactoryArguments? = (minimumArguments as? CollectionViewModelFactoryArguments)
        ?: (minimumArguments as? SimpleCollectionViewModelFactoryArguments)?.toFactoryArguments()

    /**
     * The model is ignored; only the arguments are passed on.
     */
    override fun propagateDrawInfo(
        model: Any,
        viewFactoryArguments: CollectionViewFactoryArguments
    ) {
        // Registers these arguments with the host's renderer helper.
        viewFactoryArguments.host.rendererHelper.addCollectionArg(viewFactoryArguments)
    }
}
