/*
 * Draws the opinion card as a row: an optional round avatar, then a column with the eyelet, the
 * title and an author row that ends in the read-later icon. The view model's cardTemplate sets the
 * size. ITEM_BIG maps to BOX_BIG, with a 72dp avatar and a mobileHeading3 title; every other value
 * maps to BOX_SMALL, with 48dp and mobileHeading5. The colour schema and read-later state come
 * from flows that both start at null. The only interaction is the read-later tap, which calls
 * onClickReadLater.
 */
package it.mediaset.rtiuikitnews.view.compose.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.type.CardTemplate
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
import it.mediaset.rtiuikitnews.viewmodel.OpinionCardViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The opinion card: the author's round picture beside the eyelet, the quoted title and the
 * author's name, with the read-later icon. ITEM_BIG cards draw larger (BOX_BIG) than the others.
 */
@Composable
fun Compose(
    modifier: Modifier,
    viewModel: OpinionCardViewModel,
    colorSchemaFlow: Flow<ColorSchema?>,
    readLaterFlow: Flow<Boolean?>,
    onClickReadLater: () -> Unit,
) {
    // Both flows start at null, so schema colours fall back to their defaults and a spacer stands
    // in for the icon until the first emission.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val isReadLater: Boolean? by readLaterFlow.collectAsState(null)
    // Any template other than ITEM_BIG, including a null one, gives BOX_SMALL.
    val dimension = if (viewModel.cardTemplate == CardTemplate.ITEM_BIG) OpinionDimension.BOX_BIG else OpinionDimension.BOX_SMALL
    val cardColor = viewModel.customCardColor.toColor()
    // The custom text colour counts only when a custom card colour also resolved; otherwise the
    // schema textColor is used, then greyBlack. For example, with customTextColor set but
    // customCardColor null, the text falls to the schema colour or greyBlack on the default white
    // card.
    val textColor = viewModel.customTextColor.toColor()?.takeIf { cardColor != null }
        ?: colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    // A null border colour leaves the border out entirely.
    val borderColor = viewModel.cardBorderColor.toColor()
    val avatarSize = if (dimension == OpinionDimension.BOX_BIG) 72.dp else 48.dp

    // Clip precedes background so the fill follows the 16dp corners. Padding comes last, so it
    // insets the avatar and text but not the fill or the border.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(cardColor ?: Colors.greyWhite)
            .let { base -> borderColor?.let { base.border(1.dp, it, RoundedCornerShape(16.dp)) } ?: base }
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        (viewModel.authorImage ?: viewModel.image)?.let { picture ->
            val imageBundle = rememberImageLoaderBundle(
                scale = ImageLoaderContentScale.CROP,
                placeHolderRes = PlaceHolderDefinitions.placeHolder_1_1,
                errorRes = PlaceHolderDefinitions.placeHolder_1_1,
                placeHolderFallbackColor = PlaceHolderDefinitions.placeHolderFallbackColor,
                targetSize = DpSize(avatarSize, avatarSize),
                imageLoaderType = ImageLoaderType.GLIDE_LEGACY
            )
            // The Box sets the avatar size and clips it to a circle, and the bundle requests the
            // same square size. When both authorImage and image are null, neither the avatar nor
            // its 12dp gap appears.
            Box(Modifier.size(avatarSize).clip(CircleShape)) {
                ImageLoader(Modifier.fillMaxSize(), picture, viewModel.authorLabel, imageBundle)
            }
        }
        // Weight 1f gives the text column all the width left after the avatar, or the full row
        // when there is no avatar.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Null and empty eyelets are skipped; the colour is the schema's mainColor, falling
            // back to primaryDefault.
            viewModel.eyelet?.takeIf { it.isNotEmpty() }?.let {
                Text(
                    text = it,
                    style = TextStyles.labelSmallBold.copy(
                        color = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The title style follows the dimension picked above; a null title becomes an empty
            // string, cut after four lines.
            Text(
                text = viewModel.title.orEmpty(),
                style = (if (dimension == OpinionDimension.BOX_BIG) TextStyles.mobileHeading3 else TextStyles.mobileHeading5)
                    .copy(color = textColor),
                maxLines = 4,
                overflow = TextOverflow.Ellipsis,
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // authorLabel doubles as the byline here and as the label passed to the avatar's
                // ImageLoader. Weight 1f lets it ellipsize before the fixed 24dp icon slot.
                Text(
                    text = viewModel.authorLabel.orEmpty(),
                    style = TextStyles.paragraphTiny.copy(color = textColor),
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                // The icon shows once the read-later state is known; until then a spacer keeps
                // its place.
                isReadLater?.let { saved ->
                    Image(
                        modifier = Modifier
                            .size(24.dp)
                            .clearClickable { onClickReadLater() },
                        painter = painterResource(
                            if (saved) R.drawable.read_later_checked else R.drawable.read_later_unchecked
                        ),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(
                            colorSchema?.ctaTextColor?.toColor() ?: textColor
                        )
                    )
                } ?: Spacer(modifier = Modifier.size(24.dp))
            }
        }
    }
}

// The card's click lambdas in named form, as the compiled lambdas (NoArgCardLambda) call them.
@JvmName("invokeAction") internal fun opinionCardInvokeAction(action: () -> Unit): Any = action()
/**
 * Runs the action once and returns its Unit result typed as Any.
 */
@JvmName("invokeSecondAction") internal fun opinionCardInvokeSecondAction(action: () -> Unit): Any = action()
