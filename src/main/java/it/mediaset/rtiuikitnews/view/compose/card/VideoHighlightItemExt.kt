/*
 * Draws a video highlight card: a rounded 16:9 thumbnail above a title, in a 130dp-wide column.
 * The public Compose extensions on VideoHighlightItemViewModel read the view model's image and
 * cardTitle, add a click handler to the modifier, and pass everything to the private
 * CVideoHighlightItem. The overload that takes a nullable ColorSchema turns it into a flow and
 * hands off to the flow overload. That overload collects the flow as state before drawing.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.VideoHighlightItemViewModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf

/**
 * Stateless card body that takes all its data as parameters, so the preview can render it without
 * a view model; image is Any? so it can carry whatever model the loader accepts, such as the URL
 * string used in the preview.
 */
@Composable
private fun CVideoHighlightItem(
    modifier: Modifier = Modifier,
    image: Any?,
    title: String,
    schema: ColorSchema?,
) {
    Column(
        modifier = modifier.width(130.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The height is fixed at 73dp and aspectRatio derives the width: 73 × 16/9 ≈ 129.8dp, just
        // inside the 130dp column. The loader targets 128×72dp, fits the image inside that box and
        // shows the 16:9 placeholder until it loads.
        ImageLoader(
            modifier = Modifier
                .height(73.dp)
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(8.dp)),
            model = image,
            contentDescription = title,
            bundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FIT,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                targetSize = DpSize(128.dp, 72.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
        )
        // The 16dp top padding separates the title from the thumbnail.
        Text(
            text = title,
            modifier = Modifier.padding(top = 16.dp),
            style = TextStyles.mobileHeading5.copy(color = Colors.greyWhite)
        )
    }
}

/**
 * Uses a remote sample image and a long title, to show how long text lays out in the narrow
 * column.
 */
@Preview
@Composable
private fun CVideoHighlightItemPreview(){
    CVideoHighlightItem(
        modifier = Modifier.fillMaxWidth(),
        image = "https://picsum.photos/200/300",
        title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
        schema = null
    )
}

/**
 * Overload for callers that hold a single, possibly null schema instead of a flow.
 */
@Composable
fun VideoHighlightItemViewModel.Compose(
    modifier: Modifier = Modifier,
    collectionViewModel: CollectionViewModel,
    schema: ColorSchema?,
    onClick: () -> Unit
) {
    // A null schema becomes an empty flow, so the collected state stays at its null initial value;
    // a non-null schema is emitted exactly once.
    Compose(
        modifier = modifier,
        collectionViewModel = collectionViewModel,
        schemaFlow = if (schema != null) flowOf(schema) else emptyFlow(),
        onClick = onClick
    )
}

@Composable
fun VideoHighlightItemViewModel.Compose(
    modifier: Modifier = Modifier,
    collectionViewModel: CollectionViewModel,
    schemaFlow: Flow<ColorSchema> = emptyFlow(),
    onClick: () -> Unit
) {
    // Schema is null until the flow emits, and stays null if the flow is empty.
    val schema by schemaFlow.collectAsState(initial = null)
    // The click handler is attached to the caller's modifier before fillMaxWidth. A missing
    // cardTitle shows as an empty string, which also becomes the image's content description.
    CVideoHighlightItem(
        modifier = modifier
            .clearClickable { onClick() }
            .fillMaxWidth(),
        image = image,
        title = cardTitle ?: "",
        schema = schema
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("runOnClick") internal fun videoHighlightItemRunOnClick(action: () -> Unit): Any = action()

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun videoHighlightItemRecompose(changed: Int): Any = CVideoHighlightItemPreview()
