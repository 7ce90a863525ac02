/*
 * Renders a saved-for-later news card: a type badge, a 16:9 image, a title, an optional date and a
 * delete action with a close icon. BoxReadLaterCardViewModel.Compose is the entry point. It
 * collects the color schema, formats the view model's date and fills the rest from fixed palette
 * colors and string resources before calling the private CReadLaterBox. CReadLaterBox lays out the
 * card and uses Badge for the pill-shaped type label. The only state read here is the schema flow,
 * and the only outward event is the close callback.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.util.toBrush
import it.mediaset.rtiuikitnews.viewmodel.BoxReadLaterCardViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Pill label with an optional leading icon tinted in the same color as the text.
 */
@Composable
private fun Badge(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color,
    backgroundColor: Color,
    @DrawableRes iconRes: Int? = null
) {
    // The 12dp corner clip on a 24dp-high row rounds both ends fully (12 is half of 24), so the
    // rectangle background ends up pill-shaped. The clip must come before the background for that
    // to happen.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(12.dp))
            .background(color = backgroundColor, shape = RectangleShape)
            .height(24.dp)
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is drawn only when a resource id is given. The 4dp end padding sits inside the
        // 18dp size, so the drawable itself gets a 14dp-wide area.
        iconRes?.run {
            Image(
                painter = painterResource(iconRes), contentDescription = "",
                modifier = Modifier
                    .size(18.dp)
                    .padding(end = 4.dp),
                colorFilter = ColorFilter.tint(textColor)
            )
        }
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.labelSmallBold.copy(color = textColor)
        )
    }

}

/**
 * Design-time preview showing two identical video cards stacked in a scrollable column.
 */
@Preview
@Composable
fun CReadLaterBoxPreview() {
    // Two cards plus a spacer can exceed the preview's height, so the column scrolls.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CReadLaterBox(
            modifier = Modifier.padding(16.dp),
            schema = null,
            image = null,
            titleColor = Colors.greyBlack,
            dateColor = Colors.greyGrey3,
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            date = "22 Mag 2023 - 10:20",
            actionLabel = "Elimina",
            badgeTextColor = Colors.greyWhite,
            badgeBackgroundColor = Colors.primaryDefault,
            color4 = Colors.greyWhite,
            color5 = Colors.secondaryDefault,
            type = ReadLaterBoxType.VIDEO,
            closeColor = Colors.primaryDefault,
            actionColor = Colors.primaryDefault,
            backgroundBrush = Colors.greyGrey1.toBrush(),
            onClose = {}
        )
        // Keeps the two preview cards visually apart.
        Spacer(Modifier.height(20.dp))
        CReadLaterBox(
            modifier = Modifier.padding(16.dp),
            schema = null,
            image = null,
            titleColor = Colors.greyBlack,
            dateColor = Colors.greyGrey3,
            title = "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            date = "22 Mag 2023 - 10:20",
            actionLabel = "Elimina",
            badgeTextColor = Colors.greyWhite,
            badgeBackgroundColor = Colors.primaryDefault,
            color4 = Colors.greyWhite,
            color5 = Colors.secondaryDefault,
            type = ReadLaterBoxType.VIDEO,
            closeColor = Colors.primaryDefault,
            actionColor = Colors.primaryDefault,
            backgroundBrush = Colors.greyGrey1.toBrush(),
            onClose = {}
        )
    }

}

/**
 * Lays out one card from plain values, with no view model involved. The schema's card color, when
 * present, overrides backgroundBrush, and onClose fires when the action area is tapped.
 */
@Composable
private fun CReadLaterBox(
    modifier: Modifier = Modifier,
    schema: ColorSchema?,
    image: Any?,
    title: String,
    date: String?,
    actionLabel: String?,
    type: ReadLaterBoxType,
    titleColor: Color,
    dateColor: Color,
    badgeTextColor: Color,
    badgeBackgroundColor: Color,
    color4: Color,
    color5: Color,
    closeColor: Color,
    actionColor: Color,
    backgroundBrush: Brush,
    onClose: () -> Unit
) {
    // If the schema is null (as it is before the flow's first emission) or its color gives no
    // Color, the caller's brush is used. In the preview and the view model path that brush is
    // greyGrey1.
    val cardBackground = schema?.cardBgColor.toColor()?.toBrush() ?: backgroundBrush

    // The caller's modifier is applied first, so outer padding such as the preview's 16dp sits
    // outside the rounded background. The 16dp inner padding comes after fillMaxWidth and insets
    // the content.
    Column(
        modifier = modifier
            .background(brush = cardBackground, shape = RoundedCornerShape(24.dp))
            .clip(shape = RoundedCornerShape(24.dp))
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .padding(bottom = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // String.uppercase() is locale-invariant, so the badge text is uppercased the same way
            // whatever the device locale.
            val badgeText = stringResource(
                when (type) {
                    ReadLaterBoxType.VIDEO -> R.string.read_later_box_type_video
                    ReadLaterBoxType.ARTICLE -> R.string.read_later_box_type_article
                    ReadLaterBoxType.GALLERY -> R.string.read_later_box_type_gallery
                }
            ).uppercase()
            // Neither when has an else branch, so any new ReadLaterBoxType value must be added to
            // both for this to compile.
            val badgeIcon = when (type) {
                ReadLaterBoxType.VIDEO -> R.drawable.tag_video
                ReadLaterBoxType.ARTICLE -> R.drawable.tag_article
                ReadLaterBoxType.GALLERY -> R.drawable.tag_gallery
            }

            Badge(
                modifier = Modifier.padding(end = 8.dp),
                text = badgeText,
                textColor = badgeTextColor,
                backgroundColor = badgeBackgroundColor,
                iconRes = badgeIcon
            )
        }

        // The 16:9 box takes the full card width and derives its height from it, for example 336dp
        // wide gives 189dp high. The image is clipped to 16dp corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(16.dp))
        ) {
            // The 336x189dp target size matches the box's 16:9 ratio. The same 16:9 placeholder is
            // used while loading and on error.
            val loaderBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.FILL_WIDTH,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorRes = PlaceHolderDefinitions.placeHolder_16_9,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(336.dp, 189.dp),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            // The image and title are passed positionally, and the loader fills the whole clipped
            // box.
            ImageLoader(
                Modifier.fillMaxSize(),
                image,
                title,
                loaderBundle
            )
        }
        // Without maxLines the title wraps onto as many lines as it needs.
        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            text = title,
            overflow = TextOverflow.Ellipsis,
            style = TextStyles.mobileHeading3.copy(color = titleColor)
        )
        // SpaceBetween puts the date at the left and the action at the right. When the date is
        // null the action row is the only child and sits at the left edge.
        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null date, including one that failed to format in Compose, removes the date text
            // entirely.
            date?.let {
                Text(
                    text = it,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyles.paragraphTiny.copy(color = dateColor),
                )
            }
            // The click target wraps both the label and the close icon, so tapping either one
            // calls onClose.
            Row(
                modifier = Modifier
                    .clearClickable { onClose() },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null label only the close icon remains inside the clickable row.
                actionLabel?.let {
                    Text(
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .align(Alignment.CenterVertically),
                        text = it,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyles.labelRegularMedium.copy(color = actionColor)
                    )
                }
                // The close icon uses the card title as its content description.
                Image(
                    painterResource(R.drawable.close), title,
                    Modifier
                        .align(Alignment.CenterVertically)
                        .size(20.dp), colorFilter = ColorFilter.tint(closeColor)
                )
            }
        }

    }
}

/**
 * Connects the view model to the card. The palette colors are fixed here, and only the
 * schema-driven background can vary at runtime.
 */
@Composable
fun BoxReadLaterCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema>,
    onReadLaterIconClicked: () -> Unit
) {
    // The initial value is null, so the first frame uses the fallback background until the flow
    // emits.
    val schemaColor by colorSchemaFlow.collectAsState(null)
    // A new formatter is built on each composition, so no instance is shared between calls. The
    // pattern produces strings shaped like the preview's "22 Mag 2023 - 10:20", with Italian month
    // abbreviations.
    val inputFormat = SimpleDateFormat("dd MMM yyyy - HH:mm", Locale.ITALIAN)
    CReadLaterBox(
        modifier = modifier,
        schema = schemaColor,
        image = image,
        title = titleLabel,
        date = date?.let {
            // SimpleDateFormat.format throws IllegalArgumentException for values that are neither
            // a Date nor a Number. runCatching turns that failure into a null date, which hides
            // the date text instead of crashing.
            kotlin.runCatching {
                inputFormat.format(
                    it
                )
            }.getOrNull()
        },
        actionLabel = stringResource(R.string.read_later_delete),
        type = boxType,
        titleColor = Colors.greyBlack,
        dateColor = Colors.greyGrey3,
        badgeTextColor = Colors.greyWhite,
        badgeBackgroundColor = Colors.primaryDefault,
        color4 = Colors.greyWhite,
        color5 = Colors.secondaryDefault,
        closeColor = Colors.primaryDefault,
        actionColor = Colors.primaryDefault,
        backgroundBrush = Colors.greyGrey1.toBrush(),
        onClose = onReadLaterIconClicked
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeFunction") internal fun readLaterBoxInvokeFunction(action: () -> Unit): Any = action()

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun readLaterBoxRecompose(changed: Int): Any = CReadLaterBoxPreview()

// The badge's restart lambda in named form, as the compiled lambda (PodcastCardContentLambda) calls it.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recomposeReadLaterIcon")
internal fun readLaterBoxRecomposeReadLaterIcon(modifier: Modifier, text: String, textColor: Color, backgroundColor: Color, iconRes: Int?, changed: Int, defaultFlags: Int): Any =
    Badge(modifier, text, textColor, backgroundColor, iconRes)
