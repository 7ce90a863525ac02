/*
 * Connects SubHeaderItem to the UI kit's composable factories. A type check admits the item,
 * createViewModel turns it into a SubHeaderItemViewModel, and DrawViewContent renders that view
 * model through CSubHeader with the colour schema the helper remembers. A link click goes back out
 * as a NavigationEvent through the helper's coreEventHandler, carrying the view model and the
 * clicked link.
 */
package com.veldevik.tgcom.ui.uikit.factories

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.veldevik.tgcom.ui.uikit.viewmodel.SubHeaderItemViewModel
import com.veldevik.tgcom.ui.uikit.viewmodel.extensions.toSubHeaderItemViewModel
import com.veldevik.tgcom.vo.SubHeaderItem
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.common.CSubHeader
import kotlinx.coroutines.flow.flowOf

/**
 * Draws the sub header that SubHeaderItemInserter puts ahead of a page's first section: the page
 * image, title, breadcrumbs and navigation items; a tapped link goes to the page host.
 */
class SubHeaderItemViewModelFactory : ComposableItemViewModelFactory<SubHeaderItemViewModel>() {

    override val priorityInt: Int = 1

    /**
     * Only the model's type decides, so every SubHeaderItem is accepted whatever the pool or
     * arguments are.
     */
    override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments): Boolean =
        model is SubHeaderItem

    /**
     * as? yields null for any item that is not a SubHeaderItem.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): SubHeaderItemViewModel? =
        (model as? SubHeaderItem)?.toSubHeaderItemViewModel()

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: SubHeaderItemViewModel,
        factoryArguments: ItemViewFactoryArguments,
        helper: FactoryHelper
    ) {
        // The follow control is fixed: followStatusFlow is flowOf(false), which emits one false,
        // and onFollowButtonClicked does nothing, so the follow state never changes from here.
        // rememberColorSchema().value reads the current schema during composition.
        CSubHeader(
            modifier = modifier,
            schema = helper.rememberColorSchema().value,
            links = viewModel.breadcrumbs,
            navItems = viewModel.navItems,
            image = viewModel.image,
            title = viewModel.title,
            followStatusFlow = flowOf(false),
            onFollowButtonClicked = {},
            onLinkClicked = { link -> helper.coreEventHandler(NavigationEvent(viewModel, link)) },
        )
    }
}
