/*
 * Recognizes collections that use the small-item template, grid layout and contestant variant,
 * builds a ListingCollectionViewModel for each one, and draws its contestant items as a two-column
 * grid. While drawing, it collects the item list through the infinite-scroll bundle and keeps only
 * ContestantItem entries, each paired with its index. Each entry goes to CCollectionChild together
 * with the contestant card factories only. A grey divider follows the grid unless this collection
 * holds the last index of its section's collections.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.collection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.model.graphql.item.ContestantItem
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.view.common.Grid
import it.mediaset.rtiuikitcore.view.factory.composable.CCollectionChild
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.CollectionViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitcore.viewmodel.factory.utils.rememberInfiniteScrollDataBundle
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.viewmodel.ListingCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.factory.common.NewsComposableCollectionViewModelFactory
import it.mediaset.rtiuikitnews.viewmodel.factory.item.ContestantItemCardViewModelFactory

class ContestantItemCollectionViewModelFactory :
    NewsComposableCollectionViewModelFactory<ListingCollectionViewModel>() {
    /**
     * Only ContestantItemCardViewModelFactory instances pass this filter, so grid children are
     * drawn by contestant card factories alone and any other factory in the pool is ignored.
     */
    override fun filterItemViewModelFactories(factories: List<ViewModelFactory<*, *, *>>): List<ItemViewModelFactory<*>> {
        return factories.filterIsInstance<ContestantItemCardViewModelFactory>()
    }

    override val priorityInt: Int get() {
        return 2
    }

    override fun isCollectionRecognized(
        collection: ICollection, arguments: CollectionViewModelFactoryArguments
    ): Boolean {
        // When attributes is null, all three values are null and fail the equality checks below,
        // so a collection without attributes is never recognized.
        val template = collection.attributes?.template
        val layout = collection.attributes?.layout
        val variant = collection.attributes?.variant

        // All three must match. For example, ITEM_SMALL with GRID but a different variant returns
        // false.
        return template == CollectionTemplate.ITEM_SMALL && layout == CollectionLayout.GRID && variant == CollectionVariant.CONTESTANT
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ListingCollectionViewModel,
        viewFactoryArguments: CollectionViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        val colorSchema = factoryHelper.rememberColorSchema()
        val infiniteScrollDataBundle = rememberInfiniteScrollDataBundle(
            viewModel = viewModel, pageInfo = viewModel.pageInfo
        )
        // The list starts from viewModel.items until the bundle's flow emits, so items that are
        // already loaded show on the first frame.
        val data = infiniteScrollDataBundle.items.collectAsState(initial = viewModel.items)
        val itemViewModelFactories = rememberItemViewModelFactories(factoryPool = factoryPool)

        // Contestant items paired with their position among contestants
        val contestantItems = remember {
            // The remember call has no keys, but reading data.value inside derivedStateOf makes
            // this list recompute whenever the collected items change. The index counts
            // contestants only: items [A, other, B] give (0, A) and (1, B), so the index passed to
            // each child skips non-contestant entries.
            derivedStateOf {
                data.value.orEmpty().filterIsInstance<ContestantItem>()
                    .mapIndexed { index, contestantItem ->
                        index to contestantItem
                    }
            }
        }

        // Padding comes before background, so the color fills only the padded inner area. It falls
        // back to transparent when the schema or its bgColor is null.
        Column(
            modifier = modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(colorSchema.value?.bgColor?.toColor() ?: Color.Transparent, RectangleShape)
                .fillMaxWidth(), verticalArrangement = Arrangement
                .spacedBy(32.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Grid(
                modifier = Modifier
                    .fillMaxWidth(),
                spacing = 8.dp,
                columns = 2,
                items = contestantItems.value,
                fraction = 16.dp,
                child = {
                    CCollectionChild(
                        modifier = Modifier,
                        itemViewModelFactories = itemViewModelFactories.value,
                        factoryHelper = factoryHelper,
                        viewFactoryArguments = viewFactoryArguments,
                        viewModel = viewModel,
                        index = it.first,
                        item = it.second
                    )
                }
            )

            // The divider is drawn unless this is the last collection. With three collections,
            // lastIndex is 2, so only sectionIndex 0 and 1 get it.
            if (viewFactoryArguments.sectionIndex != viewFactoryArguments.sectionViewModel.collections.lastIndex) {
                //End line.
                Box(
                    modifier = Modifier
                        .padding(bottom = 24.dp)
                        .height(2.dp)
                        .fillMaxWidth()
                        .background(
                            Colors.greyGrey2,
                            RectangleShape
                        )
                )
            }

        }
    }

    override fun createViewModel(
        model: ICollection, factoryArguments: CollectionViewModelFactoryArguments
    ): ListingCollectionViewModel? {
        // The result is whatever fromModel returns, and the nullable return type lets a model that
        // cannot be converted yield no view model.
        return ListingCollectionViewModel.fromModel(model = model)
    }
}
