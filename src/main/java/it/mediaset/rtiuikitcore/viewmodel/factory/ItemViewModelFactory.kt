/*
 * Adapts general argument objects into the item-specific argument types this factory family needs,
 * and registers each drawn item's view arguments with the page host's renderer helper. Arguments
 * are passed through, converted from the simple variant, or rejected with null.
 */
package it.mediaset.rtiuikitcore.viewmodel.factory

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.ViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.common.SimpleItemViewModelFactoryArguments

/**
 * Sealed, so concrete item factories form a fixed set of subclasses.
 */
sealed class ItemViewModelFactory<T : ViewModel> : ViewModelFactory<
        IItem,
        T,
        ItemViewModelFactoryArguments>(),
    DrawFactory<T, ItemViewFactoryArguments> {

    /** Generates the [ItemViewFactoryArguments]. If [minimumArguments] does not match
     * with the factory it must return null*/
    override fun generateViewArguments(minimumArguments: ViewFactoryArguments): ItemViewFactoryArguments? {
        // Item arguments are returned as they are, simple ones are converted, and any other kind,
        // such as section arguments, falls to null.
        return when (minimumArguments) {
            is ItemViewFactoryArguments -> {
                minimumArguments
            }

            is SimpleItemViewFactoryArguments -> minimumArguments.toFactoryArguments()

            else -> {
                // A null result tells the caller this factory does not handle these arguments,
                // rather than throwing.
                null
            }
        }
    }


    /** Generates the [ItemViewModelFactoryArguments]. If [minimumArguments] does not match
     * with the factory it must return null*/
    override fun generateViewModelArguments(minimumArguments: ViewModelFactoryArguments): ItemViewModelFactoryArguments? {
        return when (minimumArguments) {
            is ItemViewModelFactoryArguments -> {
                minimumArguments
            }

            is SimpleItemViewModelFactoryArguments -> minimumArguments.toFactoryArguments()

            else -> {
                null
            }
        }
    }

    /**
     * The model is not used; only the view arguments are recorded, once per call.
     */
    override fun propagateDrawInfo(model: Any, viewFactoryArguments: ItemViewFactoryArguments) {
        viewFactoryArguments.host.rendererHelper.addItemArg(viewFactoryArguments)

    }
}
