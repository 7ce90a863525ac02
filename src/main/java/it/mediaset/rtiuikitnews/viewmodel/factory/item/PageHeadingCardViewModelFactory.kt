/*
 * Renders a simple page header for placeholder items whose resolver type is PAGE_HEADING, but only
 * inside a single-item collection. The header takes its title and description from the view
 * model's resolver key/value parameters. The description is HTML that is parsed and styled before
 * it is shown. canCreateViewModel must match before createViewModel builds the view model from the
 * item. DrawViewContent then reads only resolverParams.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import android.text.Html
import android.text.SpannableString

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.view.compose.common.header.CHeaderSimple
import it.mediaset.rtiuikitnews.view.compose.common.header.HeaderSimpleDefaultColors
import it.mediaset.rtiuikitnews.view.compose.util.toAnnotatedString
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.PageHeadingCardViewModel

/**
 * Factory dedicated to view model creation for [IItem] to show the page heading header view.
 */
class PageHeadingCardViewModelFactory : ComposableItemViewModelFactory<PageHeadingCardViewModel>() {

    override val priorityInt: Int
        get() = 1

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: PageHeadingCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper,
    ) {

        // This chain looks for the first parameter with key "description". It parses that
        // parameter as legacy-mode HTML, trims trailing newlines and styles the text with the
        // header title color at 16sp. If the parameter or its value is missing, the description is
        // null.
        val description = viewModel.resolverParams?.find { keyValue ->
            keyValue.key == "description"
        }?.value?.let {
            Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY, null, null)
        }?.let {
            // Drop the trailing line breaks added by the HTML parser
            SpannableString.valueOf(it.trimEnd('\n'))
        }?.toAnnotatedString(
            color = HeaderSimpleDefaultColors.NORMAL.colorsBundle.titleColor,
            fontSize = 16.sp
        )

        // The plain description and lastUpdate are left null, so only the styled HTML description
        // is shown. The title is the first "title" parameter value, or null if it is absent.
        CHeaderSimple(
            modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp),
            title = viewModel.resolverParams?.find { keyValue ->
                keyValue.key == "title"
            }?.value,
            description = null,
            annotatedDescription = description,
            lastUpdate = null,
            expandText = stringResource(R.string.decrease),
            colors = HeaderSimpleDefaultColors.NORMAL.colorsBundle,
        )
    }

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): Boolean {
        // All three checks must pass. The resolver type is compared only after safeValueOf maps
        // the item's raw resolverType.
        return factoryArguments.collectionViewModel is SingleItemCollectionViewModel
                && model is PlaceholderItem
                && ResolverType.safeValueOf(model.resolverType) == ResolverType.PAGE_HEADING
    }

    /**
     * A null result from fromItem is passed through unchanged.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments,
    ): PageHeadingCardViewModel? = PageHeadingCardViewModel.fromItem(model)
}
