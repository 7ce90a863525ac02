/*
 * Builds and draws a collection view model that lays its items out in one vertical column. The
 * factory first accepts a collection through isCollectionRecognized, then turns it into a
 * SingleItemCollectionViewModel with createViewModel. DrawViewContent then renders each managed
 * item through CCollectionChild, using the item factories from the pool. The same unmanaged-item
 * filter runs in both recognition and drawing, so the items that get counted match the items that
 * get drawn.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.AdvBaseItem
import it.mediaset.rtiuikitcore.view.common.filterOutUnmanagedItems
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.toSingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory

class SingleItemCollectionViewModelFactory: NewsComposableCollectionViewModelFactory<SingleItemCollectionViewModel>() {

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SingleItemCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The color schema may be absent, or may carry no bgColor, so the value stays nullable
        // until the background step below.
        val bgColor by factoryHelper.rememberColorSchema()
        val items by rememberItemViewModelFactories(
            factoryPool = factoryPool
        )

        // The caller's modifier gets a background only when the schema resolves to a color;
        // otherwise it passes through unchanged.
        var actualModifier =  modifier
        bgColor?.bgColor?.toColor()?.also {
            actualModifier = actualModifier.background(it)
        }

        Column(
            modifier = actualModifier.fillMaxWidth(1f)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(1f)
            ) {
                // A null item list draws nothing, and the index passed on counts positions after
                // unmanaged items are removed.
                viewModel.items?.filterOutUnmanagedItems()?.forEachIndexed { index, item ->
                    CCollectionChild(
                        itemViewModelFactories = items,
                        factoryHelper = factoryHelper,
                        viewFactoryArguments = viewFactoryArguments,
                        viewModel = viewModel,
                        index = index,
                        item = item,
                        modifier = when (item) {
                            is AdvBaseItem -> Modifier.padding(
                                horizontal = 16.dp,
                                vertical = 8.dp,
                            ).wrapContentHeight()
                            else -> Modifier.wrapContentHeight()
                        }
                    )
                }
            }
        }
    }

    override fun createViewModel(
        model: ICollection,
        factoryArguments: CollectionViewModelFactoryArguments
    ): SingleItemCollectionViewModel {
        return model.toSingleItemCollectionViewModel()
    }

    /**
     * Returns -1 for every collection, whatever its content.
     */
    override val priorityInt: Int get() {
        return -1
    }

    override fun isCollectionRecognized(
        collection: ICollection,
        arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // Returns false when the connection or its item list is null, or when every item is
        // unmanaged.
        return collection.itemsConnection?.items?.filterOutUnmanagedItems()?.isNotEmpty() == true
    }
}
