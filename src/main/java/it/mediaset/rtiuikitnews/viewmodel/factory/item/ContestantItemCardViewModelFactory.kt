/*
 * Decides whether an item in a collection should be shown as a contestant card, builds its view
 * model and draws it. The match depends only on the surrounding collection's template, layout and
 * variant, not on the item itself. Once matched, the item is turned into a
 * ContestantItemCardViewModel by fromItem, and DrawViewContent reads its image, name and cardLink.
 * The card is a rounded grey panel holding a 5:4 image with a thin dark gradient along its bottom
 * edge, and above it the item's name centered in capitals. Tapping the card sends a
 * NavigationEvent through the helper's coreEventHandler, but only when the view model has a
 * cardLink.
 */
package it.mediaset.rtiuikitnews.viewmodel.factory.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.DpSize
import it.mediaset.rtiuikitcore.model.graphql.IItem
import it.mediaset.rtiuikitcore.type.CollectionLayout
import it.mediaset.rtiuikitcore.type.CollectionTemplate
import it.mediaset.rtiuikitcore.type.CollectionVariant
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.factory.ComposableItemViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ItemViewModelFactoryArguments
import it.mediaset.rtiuikitcore.viewmodel.factory.ViewModelFactory
import it.mediaset.rtiuikitcore.viewmodel.factory.helper.FactoryHelper
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.ContestantItemCardViewModel

class ContestantItemCardViewModelFactory : ComposableItemViewModelFactory<ContestantItemCardViewModel>() {

    /**
     * The priority is a constant 1, the same value the disclaimer factory returns.
     */
    override val priorityInt: Int get() = 1

    /**
     * The model and factoryPool are not inspected. If the collection has no attributes, all three
     * values are null and no comparison can match, so the result is false.
     */
    override fun canCreateViewModel(factoryPool: List<ViewModelFactory<*, *, *>>, model: IItem, factoryArguments: ItemViewModelFactoryArguments): Boolean {
        val template = factoryArguments.collectionViewModel.attributes?.template
        val variant = factoryArguments.collectionViewModel.attributes?.variant
        val layout = factoryArguments.collectionViewModel.attributes?.layout

        return template == CollectionTemplate.ITEM_SMALL
                && layout == CollectionLayout.GRID
                && variant== CollectionVariant.CONTESTANT
    }

    /**
     * The result is nullable and comes straight from ContestantItemCardViewModel.fromItem, so any
     * check on the item's type or fields happens there.
     */
    override fun createViewModel(model: IItem, factoryArguments: ItemViewModelFactoryArguments): ContestantItemCardViewModel? {
        return ContestantItemCardViewModel.fromItem(model)
    }

    @Composable
    override fun DrawViewContent(
        factoryPool: List<ViewModelFactory<*, *, *>>,
        modifier: Modifier,
        viewModel: ContestantItemCardViewModel,
        factoryArguments: ItemViewFactoryArguments,
        helper: FactoryHelper
    ) {
        // This shadows the caller's modifier, so the Column below gets both the caller's settings
        // and the card background. The background comes before clearClickable in the chain. A tap
        // when cardLink is null does nothing.
        val modifier = modifier
            .background(Colors.greyWhite, RoundedCornerShape(24.dp))
            .clearClickable {
                viewModel.cardLink?.let { modelCardLink ->
                    helper.coreEventHandler.invoke(NavigationEvent(viewModel, modelCardLink, null))
                }
            }

        Column (
            modifier = modifier,
        ) {
            // An aspect ratio of 1.25 is width over height. For example, a width of 345dp gives a
            // height of 276dp, which matches the targetSize and the 5_4 placeholder used below.
            Box (
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .aspectRatio(1.25f),
            ) {
                // The image fills the clipped box, so the 16dp rounded corners apply to it. The
                // same 5:4 placeholder resource is shown both while loading and on error.
                ImageLoader(
                    Modifier
                        .fillMaxSize(),
                    viewModel.image,
                    viewModel.name,
                    rememberImageLoaderBundle(
                        scale = ImageLoaderContentScale.FILL_HEIGHT,
                        placeHolderRes = PlaceHolderDefinitions.placeHolder_5_4,
                        errorRes = PlaceHolderDefinitions.placeHolder_5_4,
                        placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                        targetSize = DpSize(345.dp, 276.dp),
                        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                    ),
                )
                // bottom gradient over the image
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(13.dp)
                        .align(Alignment.BottomStart)
                        .background(Colors.blackTransparentVerticalGradient)
                )
            }
            // A null name is shown as an empty line rather than failing. The text is uppercased
            // before display and cut off with an ellipsis after two lines.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                text = (viewModel.name ?: "").uppercase(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.mobileHeading4.copy(
                    color = Colors.greyBlack,
                ),
            )
        }
    }
}
