/*
 * Draws the footers shown at the end of a paged Compose list. LoadMore lays out a row of spanCount
 * slots: the middle slot holds a tappable spinner, its two direct neighbours get empty boxes whose
 * radial glow is centred on the middle slot, and any slots further out stay blank.
 * LoadMoreInfinite asks for more data instead of waiting for a tap: while the model is IDLE it
 * shows a spacer and calls onVisible, and otherwise it shows a spinner with a label. ScreenType
 * sets the glow's colour and how far above the row its centre sits.
 */
package it.mediaset.rtiuikitnews.view.compose.util

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorInfiniteLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModel
import it.mediaset.rtiuikitcore.view.lazylist.CollectionDecoratorLoadMoreModelStatus
import it.mediaset.rtiuikitcore.view.lazylist.ScreenType
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlin.math.abs

@Composable
private fun CentralLoadMore(
    modifier: Modifier,
    model: CollectionDecoratorLoadMoreModel,
    action: () -> Unit,
) {
    // The whole layout is clickable, and the caller's modifier is chained after clickable, so the
    // glow that modifier draws fills the same area the tap covers.
    ConstraintLayout(
        modifier = Modifier
            .clickable {
                action()
            }
            .then(modifier)
    ) {
        val (leftProgress, rightProgress, centralProgress) = createRefs()
        // Linking all four sides to the parent centres the spinner both horizontally and
        // vertically.
        CircularProgressIndicator(
            modifier = Modifier.constrainAs(centralProgress) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            },
            color = Colors.let {
                it.primaryDefault
            }
        )
    }
}

@Composable
fun LoadMore(
    modifier: Modifier = Modifier,
    model: CollectionDecoratorLoadMoreModel,
    screenType: ScreenType,
    onClick: () -> Unit,
) {
    val layoutSize: Dp = 16.dp
    val loaders: Int = model.spanCount
    // Integer halving: a spanCount of 5 gives 2, 4 gives 2 (two slots on the left, one on the
    // right), and 1 gives 0; a spanCount of 0 leaves the loop below empty.
    val middleIndex: Int = (loaders / 2.0).toInt()

    val radialGradientColors = colorsBackground(screenType)
    val specialRadialBackground: Modifier = Modifier
        .fillMaxSize()
        .specialRadialBackground(
            screenType,
            radialGradientColors,
            layoutSize
        )
    val specialLeftRadialBackground: Modifier = Modifier
        .fillMaxSize()
        .specialRadialBackground(
            screenType,
            radialGradientColors,
            layoutSize,
            SpecialRadialBackgroundMode.LEFT
        )
    val specialRightRadialBackground: Modifier = Modifier
        .fillMaxSize()
        .specialRadialBackground(
            screenType,
            radialGradientColors,
            layoutSize,
            SpecialRadialBackgroundMode.RIGHT
        )
    Box(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // For spanCount 5 and middleIndex 2: slots 0 and 4 are blank, slot 1 uses the LEFT
            // glow, slot 2 is the spinner and slot 3 uses the RIGHT glow.
            for (i in 0 until loaders) {
                // Center view
                if (i == middleIndex) {
                    CentralLoadMore(
                        specialRadialBackground,
                        model,
                        onClick,
                    )
                    // No views at edges
                } else if (abs(i - middleIndex) > 1) {
                    SideLoadMore(Modifier.fillMaxSize())
                    // Edge to left
                } else if (i < middleIndex) {
                    SideLoadMore(specialLeftRadialBackground)
                    // Edge to right
                } else {
                    SideLoadMore(specialRightRadialBackground)
                }
            }
        }
        Box(modifier = Modifier.matchParentSize())
    }
}

@Composable
fun LoadMoreInfinite(
    modifier: Modifier = Modifier,
    model: CollectionDecoratorInfiniteLoadMoreModel,
    onVisible: () -> Unit,
) {
    if (model.status == CollectionDecoratorLoadMoreModelStatus.IDLE) {
        // The spacer gives the footer a fixed 40dp size so it still takes up room while the next
        // page is being requested.
        Spacer(modifier = Modifier
            .then(modifier)
            .size(40.dp))
        // The effect runs onVisible when the IDLE branch first enters composition and again only
        // when reusableID changes; recompositions with the same key do not repeat the call.
        LaunchedEffect(model.collectionModel?.reusableID) {
            onVisible()
        }
    } else {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .then(modifier)
                    .size(40.dp),
                color = Colors.let {
                    it.primaryDefault
                }
            )
            // copy returns a new TextStyle with the greyBlack colour, leaving the shared
            // labelRegularMedium style unchanged.
            val style: TextStyle = TextStyles.let {
                val style = it.labelRegularMedium
                val color = Colors.let {
                    it.greyBlack
                }
                style.copy(color = color)            }
            Text(
                text = stringResource(R.string.load_more_label),
                style = style,
            )
        }
    }
}

@Composable
private fun SideLoadMore(modifier: Modifier = Modifier) {
    Box(modifier = modifier)
}

/**
 * Both lists fade from partly see-through white at the centre to transparent at the radius; LARGE
 * starts from a more opaque white.
 */
private fun colorsBackground(screenType: ScreenType): List<Color> =
    when (screenType) {
        ScreenType.NORMAL -> listOf(Color(0x77FFFFFF), Color.Transparent)
        ScreenType.LARGE -> listOf(Color(0xBBFFFFFF), Color.Transparent)
    }

/**
 * Sets how many box heights above the top edge the glow's centre is placed.
 */
private fun gradientRadiusMultiplier(screenType: ScreenType): Int =
    when (screenType) {
        ScreenType.NORMAL -> 9
        ScreenType.LARGE -> 15
    }

// The gradient centre sits far above the box; side items move it towards the central item
private fun Modifier.specialRadialBackground(
    screenType: ScreenType,
    colors: List<Color>,
    itemMargin: Dp,
    mode: SpecialRadialBackgroundMode = SpecialRadialBackgroundMode.CENTER,
) = this.then(Modifier.drawBehind {
    // Example with a 40px height on NORMAL: adaptedHeight is -360 and the radius is 40 + 360 =
    // 400, so the glow reaches exactly to the bottom edge straight below its centre.
    val multiplier = - gradientRadiusMultiplier(screenType)
    val width = size.width
    val height = size.height
    val adaptedHeight = height * multiplier
    val adaptedOffset = Offset(width / 2f, adaptedHeight)
    val offset = when (mode) {
        SpecialRadialBackgroundMode.CENTER -> adaptedOffset
        // Example with a width of 100px and a 32px margin: x = 100 + 50 + 32 = 182. That is the
        // centre of the slot to the right, provided that slot is also 100px wide, because the
        // Row's spacing equals itemMargin.
        SpecialRadialBackgroundMode.LEFT -> Offset(
            width + (width / 2f) + itemMargin.toPx(),
            adaptedHeight
        )

        // Mirror of LEFT: with the same numbers x = -50 - 32 = -82, the centre of the slot to the
        // left.
        SpecialRadialBackgroundMode.RIGHT -> Offset(
            -width / 2f - itemMargin.toPx(),
            adaptedHeight
        )
    }
    // With Clamp, points beyond the radius take the last colour, which is transparent, so only the
    // arc near the centre is visible; drawBehind paints this before the content.
    drawRect(
        brush = Brush.radialGradient(
            colors = colors,
            center = offset,
            radius = height + abs(adaptedHeight),
            tileMode = TileMode.Clamp,
        ),
        size = size
    )
})
