/*
 * Draws a single team card as a column holding a 48dp logo over a one-line name, styled from a
 * TeamItemCardViewModel and an optional colour schema. Modifier order decides both the look and
 * the tap area. The shape clips first, then the background and the optional selection border are
 * drawn, then the click handler covers the whole card before the inner padding is applied. Two
 * small wrappers with fixed JVM names run an action and return its result, and a third forwards
 * its card arguments to the card composable.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.viewmodel.TeamItemCardViewModel

/**
 * A team of a grid or slider: its logo over its name, on the team's background colour; a selected
 * team gets a border in the schema's main colour. [size] is the inner padding; taps call [onClick]
 * only when [enabled].
 */
@Composable
fun Compose(
    viewModel: TeamItemCardViewModel,
    modifier: Modifier,
    size: Dp,
    schema: ColorSchema?,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // One shape is shared by clip and border, so the border follows the clipped corners exactly.
    val shape = RoundedCornerShape(12.dp)
    // A null background colour becomes transparent, leaving the parent's background visible. The
    // click handler is attached whether or not the card is enabled; only the call to onClick
    // depends on enabled.
    Column(
        modifier = modifier
            .clip(shape)
            .background(viewModel.backgroundColor ?: Color.Transparent)
            .let { base ->
                if (viewModel.isSelected) {
                    // Added after the background so the border is drawn over it. With no schema or
                    // no main colour it uses primaryDefault.
                    base.border(2.dp, schema?.mainColor?.toColor() ?: Colors.primaryDefault, shape)
                } else base
            }
            .clearClickable { if (enabled) onClick() }
            .padding(size),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // FIT keeps the whole logo inside the 48dp square. The square placeholder shows while
        // loading and on error, and the target size matches the box.
        val imageBundle = rememberImageLoaderBundle(
            scale = ImageLoaderContentScale.FIT,
            placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
            errorRes = PlaceHolderDefinitions.placeHolder_1_1,
            placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
            targetSize = DpSize(48.dp, 48.dp),
            imageLoaderType = ImageLoaderType.GLIDE_LEGACY
        )
        Box(Modifier.size(48.dp)) {
            ImageLoader(Modifier.fillMaxSize(), viewModel.teamLogo, viewModel.teamName, imageBundle)
        }
        // A null name shows as empty text; a name too long for one line ends in an ellipsis. The
        // text uses the view model's label colour.
        Text(
            text = viewModel.teamName.orEmpty(),
            style = TextStyles.labelSmall.copy(color = viewModel.labelColor),
            textAlign = TextAlign.Center,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun teamItemCardInvokeAction(action: () -> Unit): Any = action()
/**
 * Same as invokeAction under another JVM name: runs action and returns its result as Any.
 */
@JvmName("invokeSecondAction") internal fun teamItemCardInvokeSecondAction(action: () -> Unit): Any = action()

// The card's restart lambda in named form, as the compiled lambda (TeamItemCardLambda) calls it.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("composeWithSchema")
internal fun teamItemComposeWithSchema(viewModel: TeamItemCardViewModel, modifier: Modifier, size: Dp, schema: ColorSchema?, enabled: Boolean, onClick: () -> Unit, changed: Int): Any =
    Compose(viewModel, modifier, size, schema, enabled, onClick)
