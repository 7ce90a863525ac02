/*
 * Lays out a rounded card in a row: a 16:9 player on the left half and a text column on the right
 * half, which shows an optional live badge above the title. The public `Compose` extensions read
 * the view model, turn its custom colors into a card color and a text color, and pass only plain
 * values to the private layout function. The player tap (`onImage`) and a click on the text column
 * both run the same `onDetailRedirect` callback.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.model.graphql.other.IImage
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitcore.view.utils.toDp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.PlaceHolderDefinitions
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.util.PlayerHolder
import it.mediaset.rtiuikitnews.viewmodel.PlayerSideCardViewModel
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Stateless layout: the caller resolves every color, the title and the flags, and `function` is
 * the single action for both halves of the card.
 */
@Composable
private fun CPlayerSideCard(
    modifier: Modifier,
    image: IImage?,
    url: URL?,
    live: Boolean,
    noPlayerInfo: Boolean,
    title: String,
    autoPlay: Boolean,
    holder: PlayerHolder,
    cardColor: Color,
    textColor: Color,
    function: () -> Unit
) {
    // Clipping comes before the background so that the card color is painted inside the 16dp
    // rounded corners; in the reverse order the fill would show square corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(cardColor, RectangleShape),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 0.5 with fill makes this box half the row's width, and aspectRatio then sets its
        // height from that width; for example, a 360dp row gives a 180dp wide and about 101dp tall
        // box.
        Box(
            Modifier
                .weight(0.5f, true)
                .aspectRatio(16f / 9f)
                .background(Colors.greyBlack, RectangleShape),
            Alignment.TopStart
        ) {
            // A non-null `url` takes precedence over `image` as the photo. The autoplay mark shows
            // only when autoplay is on and the view model has player info.
            holder.PlayerView(
                modifier = Modifier.fillMaxSize(),
                photo = url ?: image,
                preview = title,
                textStyle = TextStyles.mobileHeading5,
                loadingImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                errorImageRes = PlaceHolderDefinitions.placeHolder_16_9,
                backgroundColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                size = 60.dp,
                contentScale = ContentScale.Crop,
                sizeDp = DpSize(width = 327.dp, height = 184.dp),
                isAutoplayVisible = autoPlay && !noPlayerInfo,
                onImage = function
            )
        }

        // Padding sits before `clickable` in the chain, so the 16dp horizontal padding is outside
        // the click area and only the inner content reacts to taps.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .weight(0.5f, true)
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp
                )
                .clickable { function() }
        ) {

            // In the live badge the colors are inverted: a light background, with the label and
            // dot tinted in the card color.
            if (live) {
                Box(
                    modifier = Modifier
                        .background(Colors.greyWhite, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 3.dp), Alignment.TopStart
                ) {

                    // This key links the `appendInlineContent` slot to the entry in `inlineList`;
                    // if the two strings differ, the dot is not drawn.
                    val liveId = "ellipse"
                    val text = buildAnnotatedString {
                        appendInlineContent(liveId)
                        withStyle(TextStyles.buttonSmall.copy(color = cardColor).toSpanStyle()) {
                            append(LocalContext.current.getString(R.string.live))
                        }
                    }

                    // The placeholder is sized in sp, so the dot's slot scales with the user's
                    // font size, just as the label does.
                    val inlineList = mapOf(
                        Pair(
                            liveId,
                            InlineTextContent(
                                Placeholder(
                                    width = 12.sp,
                                    height = 8.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                                )
                            ) {
                                // The 4sp end padding, converted to dp, is taken from inside the
                                // 12sp slot and leaves a gap between the dot and the label.
                                Image(
                                    painter = painterResource(R.drawable.ellipse),
                                    contentDescription = LocalContext.current.getString(R.string.live),
                                    modifier = Modifier
                                        .padding(end = 4.sp.toDp())
                                        .fillMaxSize(),
                                    colorFilter = ColorFilter.tint(cardColor)
                                )
                            }
                        ))

                    Text(text = text, inlineContent = inlineList, style = TextStyles.buttonSmall.copy(color = cardColor))
                }

                // The spacer is added only when there is a title, so a badge without a title
                // leaves no empty gap below it.
                if (title.isNotEmpty()) {
                    Spacer(modifier = Modifier.size(6.dp))
                }
            }

            // Long titles are cut at three lines and end with an ellipsis.
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyles.mobileHeading5.copy(
                    color = textColor
                )
            )
        }
    }
}

/**
 * Wraps the single schema in a one-value flow and delegates to the flow overload.
 */
@Composable
fun PlayerSideCardViewModel.Compose(
    modifier: Modifier,
    schema: ColorSchema?,
    playerHolder: PlayerHolder,
    onDetailRedirect: () -> Unit
) {
    this.Compose(modifier, flowOf(schema), playerHolder, onDetailRedirect)
}

@Composable
fun PlayerSideCardViewModel.Compose(
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    playerHolder: PlayerHolder,
    onDetailRedirect: () -> Unit
) {
    val image = this.image
    val url = this.defaultUrlAsset
    val live = this.isLive
    // A null title becomes an empty string, so the title text is empty and the spacer after the
    // live badge is skipped.
    val title = this.cardTitle ?: ""
    val autoPlay = this.isAutoPlay
    // This flag is true when the view model has no player info; it hides the autoplay mark.
    val noPlayerInfo = this.playerInfo == null

    // The custom text color applies only together with a custom card color
    val textColor =
        this.customTextColor.toColor()?.takeIf { this.customCardColor != null } ?: Colors.greyWhite
    // Falls back to `primaryDark` when `toColor` yields null. Example: no custom card color and a
    // custom text color gives a `primaryDark` card with `greyWhite` text.
    val cardColor =
        this.customCardColor.toColor() ?: Colors.primaryDark

    CPlayerSideCard(
        modifier = modifier,
        image = image,
        url = url,
        live = live,
        noPlayerInfo = noPlayerInfo,
        title = title,
        autoPlay = autoPlay,
        holder = playerHolder,
        cardColor = cardColor,
        textColor = textColor,
        function = onDetailRedirect
    )
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeFunction") internal fun playerSideCardInvokeFunction(action: () -> Unit): Any = action()
