/*
 * Connects HeadingItem to the UI kit's composable item factories. canCreateViewModel claims only
 * HeadingItem models, createViewModel converts one into a HeadingItemViewModel, and
 * DrawViewContent renders that view model with CHeaderWithTitleDate.
 */
package com.veldevik.tgcom.ui.uikit.factories

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veldevik.tgcom.ui.uikit.viewmodel.HeadingItemViewModel
import com.veldevik.tgcom.ui.uikit.viewmodel.extensions.toHeadingItemViewModel
import com.veldevik.tgcom.vo.HeadingItem
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderWithTitleDate

/**
 * Draws a heading item: its title, after its date when it has one.
 */
class HeadingItemViewModelFactory : ComposableItemViewModelFactory<HeadingItemViewModel>() {

    override val priorityInt: Int = 1

    /**
     * The check ignores factoryPool and factoryArguments and looks only at the model's type, so
     * every HeadingItem is accepted.
     */
    override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments): Boolean =
        model is HeadingItem

    /**
     * The as? cast gives null for any other item instead of throwing.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): HeadingItemViewModel? =
        (model as? HeadingItem)?.toHeadingItemViewModel()

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: HeadingItemViewModel,
        factoryArguments: ItemViewFactoryArguments,
        helper: FactoryHelper
    ) {
        // Title and date go straight from the view model to CHeaderWithTitleDate, with the
        // caller's modifier applied to the header.
        CHeaderWithTitleDate(
            modifier = modifier,
            sectionTitleLabel = viewModel.title,
            date = viewModel.date,
        )
    }
}
