/*
 * Handles items in grid-layout video-highlight collections backed by a
 * VideoHighlightCollectionViewModel. It wraps each item in a VideoHighlightItemViewModel and draws
 * it through the Compose extension, fed with the colour-schema flow with nulls removed. On a
 * click, the handler checks rememberIsSportMediaset. If it is true, the item's link goes out as a
 * NavigationEvent. Otherwise the selected video is submitted to the host's local info helper,
 * keyed by the collection.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.VideoHighlightSelectedVideoItem
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.compose.util.rememberIsSportMediaset
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightCollectionViewModel
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel
import kotlinx.coroutines.flow.filterNotNull

internal class VideoHighlightItemViewModelFactory : ComposableItemViewModelFactory<VideoHighlightItemViewModel>() {

    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): Boolean {

        // If attributes is null, both comparisons are false and the item is declined. The type
        // check runs last, so the template and layout are read from any collection view model
        // first.
        return factoryArguments.collectionViewModel.attributes?.template == CollectionTemplate.VIDEO_HIGHLIGHT
                && factoryArguments.collectionViewModel.attributes?.layout == CollectionLayout.GRID
                && factoryArguments.collectionViewModel is VideoHighlightCollectionViewModel
    }

    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ): VideoHighlightItemViewModel? {
        // Builds the view model from the item alone; the factory arguments are not used.
        return VideoHighlightItemViewModel.fromItem(model)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: VideoHighlightItemViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // The delegated value is read during composition, so the click lambda uses whatever value
        // was current at the last recomposition.
        val isSportMediaset by rememberIsSportMediaset()
        viewModel.Compose(
            modifier,
            viewFactoryArguments.collectionViewModel,
            factoryHelper.colorSchemaFlow.filterNotNull()
        ) {
            // Sport Mediaset follows the item link; otherwise the video is selected within the collection
            if (isSportMediaset) {
                // When the view model has no link, the click does nothing.
                viewModel.link?.also { link ->
                    factoryHelper.coreEventHandler(
                        NavigationEvent(viewModel, link, null)
                    )
                }
            } else
                if (viewModel.videoItem.guid != null || viewModel.videoItem.callSign != null) {
                    // Submission happens only when the video has a guid or a callSign. The key is
                    // the collectionId when the view-factory arguments hold a
                    // VideoHighlightCollectionViewModel with a non-null id. Otherwise it falls
                    // back to the collection's reusableID.
                    viewFactoryArguments.host.localInfoHelper.submitInfo(
                        (viewFactoryArguments.collectionViewModel as? VideoHighlightCollectionViewModel)?.collectionId
                            ?: viewFactoryArguments.collectionViewModel.reusableID,
                        VideoHighlightSelectedVideoItem(viewModel.videoItem)
                    )
                }
        }
    }
}
