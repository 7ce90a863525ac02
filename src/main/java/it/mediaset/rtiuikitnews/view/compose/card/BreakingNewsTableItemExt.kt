/*
 * Draws one breaking news row in Compose and turns its taps into core events. The row reads its
 * colours from a colour schema flow and its read-later state from a second flow. Both are
 * collected as state that starts as null, so the row first draws with palette fallback colours and
 * without the read-later icon. A tap on the row sends a NavigationEvent with the item's link. A
 * tap on the icon sends a NavigationEvent with a named add or remove link, built from the flow's
 * value at tap time. The two named wrappers at the end run the card's click lambdas.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.Link
import it.mediaset.rtiuikitcore.type.LinkTarget
import it.mediaset.rtiuikitcore.type.LinkType
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.recyclerview.CoreEvent
import it.mediaset.rtiuikitcore.view.recyclerview.NavigationEvent
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.viewmodel.CollectionViewModel
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.BreakingNewsTableItemViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A row of the breaking news table: the time (in the alert colour for "ultim'ora" items), the title
 * and, when the item has one, a small image. A tap opens the item's link; the read-later icon,
 * shown once its state is known, sends the add or remove request.
 */
@Composable
fun Compose(
    viewModel: BreakingNewsTableItemViewModel,
    modifier: Modifier,
    collectionViewModel: CollectionViewModel,
    colorSchemaFlow: Flow<ColorSchema?>,
    eventHandler: ((CoreEvent) -> Unit)?,
    readLaterFlow: Flow<Boolean?>,
) {
    // Both flows give null until their first emission; a null schema falls back to palette colours
    // below.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by readLaterFlow.collectAsState(null)
    val scope = rememberCoroutineScope()
    val textColor = colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    // The time and the live label share this colour, so both switch together with isUltimora. Each
    // branch falls back to a palette colour when the schema, or its value, gives no colour.
    val timeColor = if (viewModel.isUltimora) {
        colorSchema?.alertColor?.toColor() ?: Colors.driveUpRedColor
    } else {
        colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
    }

    // The whole row is the tap target, and a tap does nothing when there is no link. Padding comes
    // after the click modifier, so the padded area is clickable too.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clearClickable { viewModel.link?.let { eventHandler?.invoke(NavigationEvent(viewModel, it)) } }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the texts whatever width is left after the fixed 96 dp image and 24 dp
        // icon. Long titles therefore wrap instead of pushing those elements out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // With no time, no time label is drawn, but the live label can still appear on its
                // own.
                viewModel.time?.let {
                    Text(text = it, style = TextStyles.labelSmallBold.copy(color = timeColor))
                }
                if (viewModel.isUltimora) {
                    Text(
                        text = stringResource(R.string.live),
                        style = TextStyles.labelSmallBold.copy(color = timeColor),
                    )
                }
            }
            // A null title becomes an empty Text, which still takes one line's height.
            Text(
                text = viewModel.cardTitle.orEmpty(),
                style = TextStyles.labelBig.copy(color = textColor),
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The loader's target of 96 x 54 dp matches the box: 96 dp wide at 16:9 gives 96 * 9 / 16
        // = 54 dp high.
        viewModel.cardImage?.let { image ->
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(96.dp, 54.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            // Clipping to 8 dp corners is applied to the box, so both the placeholder and the
            // loaded image are rounded.
            Box(Modifier.width(96.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp))) {
                ImageLoader(Modifier.fillMaxSize(), image, viewModel.cardTitle, imageBundle)
            }
        }
        // Nothing is drawn until the read-later flow emits a non-null value, so the row gains the
        // icon's width only at that point.
        isReadLater?.let { saved ->
            Image(
                modifier = Modifier
                    .size(24.dp)
                    .clearClickable {
                        // The handler reads the flow again instead of using saved. first() returns
                        // the first value of a new collection, which is the current value for a
                        // state flow, and it suspends, hence the coroutine. Example: when the flow
                        // holds true, the link is remove_favorite; false or null gives
                        // add_favorite.
                        scope.launch {
                            val link = Link(
                                if (readLaterFlow.first() == true) "remove_favorite" else "add_favorite",
                                LinkType.NAMEDURL,
                                LinkTarget.SELF
                            )
                            // The named link travels as a NavigationEvent, just like a normal tap,
                            // so the receiving handler must recognise the two names.
                            eventHandler?.invoke(NavigationEvent(viewModel, link, null))
                        }
                    },
                painter = painterResource(
                    if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                ),
                contentDescription = "",
                colorFilter = ColorFilter.tint(textColor),
            )
        }
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun breakingNewsTableItemInvokeAction(action: () -> Unit): Any = action()
/**
 * Same as invokeAction under a second JVM name; both return the lambda's Unit result typed as Any.
 */
@JvmName("invokeSecondAction") internal fun breakingNewsTableItemInvokeSecondAction(action: () -> Unit): Any = action()
