package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.model.graphql.item.PlaceholderItem
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.viewmodel.SingleItemCollectionViewModel
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.view.compose.card.Compose
import it.mediaset.rtiuikitnews.view.util.ResolverType
import it.mediaset.rtiuikitnews.viewmodel.GalleryCardViewModel
import kotlinx.coroutines.flow.filterNotNull

/**
 * Factory for image [GalleryCardViewModel] to be utilized within the collections of type [SingleItemCollectionViewModel]
 *
 * It produces a view that fills the available width
 *
 * Factory requires an item of type [PlaceholderItem] in order to properly draw the corresponding view and works
 * only if its [PlaceholderItem.resolverType] matches the specified [ResolverType.GALLERY] type
 *
 * In order to create the view we ask an instance of [GalleryCardViewModel] on which we base the content
 */
class GalleryCardViewModelFactory : ComposableItemViewModelFactory<GalleryCardViewModel>() {
    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: GalleryCardViewModel,
        viewFactoryArguments: ItemViewFactoryArguments,
        factoryHelper: FactoryHelper
    ) {
        // Keyed on the view model, so the analytics listener is started once per view model of
        // this card and cancelled when the card leaves composition or gets another view model.
        LaunchedEffect(viewModel) {
            with(GalleryCardViewModel) {
                viewModel.manageImageIndexChangeAnalyticsEvent(
                    analyticsEventHandler = viewFactoryArguments.host.eventPropagationHandlerHelper.analyticsEventHandler,
                )
            }
        }
        // The card keeps its space even when the model is null, and fills the width offered by the
        // collection.
        viewModel.Compose(
            modifier = modifier.fillMaxWidth(),
            allowFullScreen = false,
            isClickable = false,
            colorSchemaFlow = factoryHelper.colorSchemaFlow.filterNotNull(),
            onFullscreenButtonClicked = { fullscreen -> factoryHelper.handleFullscreenChange(viewModel, fullscreen) }
        )
    }

    /**
     * All three conditions must hold: the item sits in a single-item collection, is a placeholder,
     * and its resolver type maps to GALLERY. An unrecognised resolver type goes through
     * safeValueOf and so yields false rather than an exception.
     */
    override fun canCreateViewModel(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = factoryArguments.collectionViewModel is SingleItemCollectionViewModel &&
        model is PlaceholderItem &&
        ResolverType.safeValueOf(model.resolverType) == ResolverType.GALLERY

    /**
     * Called only after canCreateViewModel accepted the model, so it is always a gallery
     * placeholder here.
     */
    override fun createViewModel(
        model: IItem,
        factoryArguments: ItemViewModelFactoryArguments
    ) = GalleryCardViewModel.fromModel(model)

    override val priorityInt: Int
        get() = 1

    //----------------------------------------------------------------------------------------------

    companion object {
        internal fun FactoryHelper.handleFullscreenChange(
            model: GalleryCardViewModel,
            fullscreen: Boolean
        ) {
            // Only the transition out of fullscreen is reported; entering fullscreen sends
            // nothing. The named URL "gallery_fullscreen" is routed by the core event handler as a
            // navigation request.
            if (!fullscreen) {
                coreEventHandler.invoke(
                    NavigationEvent(
                        viewModel = model,
                        link = Link(
                            value = "gallery_fullscreen",
                            type = LinkType.NAMEDURL,
                            target = LinkTarget.SELF
                        ),
                        navigationEventOriginBundle = null
                    )
                )
            }
        }
    }
}
