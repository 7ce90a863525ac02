/*
 * Composable that draws the LoadMoreInfinite indicator at the end of a paged collection. The model
 * comes from rememberInfiniteScrollModel, built from the view model, the current item list and the
 * bundle, and nothing is drawn while its value is null.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.common.paging

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.view.utils.visibility.shownState
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.ComposableInfiniteScrollDataBundle
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollModel
import it.mediaset.rtiuikitnews.view.compose.util.LoadMoreInfinite

/**
 * It shows the [LoadMoreInfinite] component for the current infinite scroll model, if any.
 */
@Composable
fun <T : CollectionViewModel> CPagingInfiniteScrollLoadMore(
    modifier: Modifier = Modifier,
    viewModel: T,
    list: List<IItem>?,
    infiniteScrollBundle: ComposableInfiniteScrollDataBundle
) {
    rememberInfiniteScrollModel(viewModel, list, infiniteScrollBundle).value?.let {
        // The 20 dp bottom padding is applied before shownState, and the shown state comes from
        // the same bundle used to build the model.
        LoadMoreInfinite(
            modifier = modifier
                .padding(bottom = 20.dp)
                .shownState(infiniteScrollBundle.infiniteScrollShownState),
            model = it,
            // no-op: nothing to do on load more here
            onVisible = {}
        )
    }
}
