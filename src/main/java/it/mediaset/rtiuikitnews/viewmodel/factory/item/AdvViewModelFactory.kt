/*
 * Factory that builds an AdvViewModel from an item model by delegating to AdvViewModel.fromModel,
 * ignoring the factory arguments.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitnews.viewmodel.AdvViewModel

/**
 * It maps an adv model to a [AdvViewModel]
 */
abstract class AdvViewModelFactory : ComposableItemViewModelFactory<AdvViewModel>() {

    /**
     * The declared type is nullable, and whatever fromModel returns is passed through.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): AdvViewModel? =
        AdvViewModel.fromModel(model)
}
