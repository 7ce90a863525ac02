/*
 * Renders the comment section of a page and turns every user action into a CommentsEvent sent
 * through one callback, doing no data loading itself. The draft of the new comment lives in a
 * remembered state seeded once from getCommentText. That state object itself is handed to a
 * disposable effect, together with the focus manager and the keyboard callback. The comment list,
 * like counts and paging flags all come from commentsInfo, so the view changes only when the
 * caller passes a new one. CommentRow draws one comment or reply and uses the same dispatch path.
 */
package it.mediaset.rtiuikitnews.view.compose.container

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.other.ColorSchema
import it.mediaset.rtiuikitcore.view.common.imageloader.ImageLoader
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderContentScale
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.ImageLoaderType
import it.mediaset.rtiuikitcore.view.common.imageloader.bundle.rememberImageLoaderBundle
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitcore.view.utils.toColor
import it.mediaset.rtiuikitnews.CommentsInfo
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CPrimaryButton
import it.mediaset.rtiuikitnews.view.compose.common.PrimaryButtonDimension
import it.mediaset.rtiuikitnews.view.events.CommentsEvent
import it.mediaset.rtiuikitnews.view.util.Comment
import it.mediaset.rtiuikitnews.viewmodel.CommentsContainerViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The comments of a page: the new-comment field (its draft restored with [getCommentText] and kept
 * with [submitCommentText] when the field leaves the screen), the comments with their likes and
 * replies, and the load-more button. Every action goes out through [dispatchEvent] as a
 * CommentsEvent; the disclaimer link asks for CommentsEvent.ShowDisclaimer.
 */
@Composable
fun Compose(
    model: CommentsContainerViewModel,
    modifier: Modifier,
    colorSchemaFlow: Flow<ColorSchema?>,
    commentsInfo: CommentsInfo?,
    getCommentText: () -> String?,
    submitCommentText: (String) -> Unit,
    hideKeyboard: () -> Unit,
    dispatchEvent: (CommentsEvent) -> Unit,
) {
    // The schema starts as null, so the first frame uses the fallback text and accent colours.
    val colorSchema: ColorSchema? by colorSchemaFlow.collectAsState(null)
    val textColor = colorSchema?.textColor?.toColor() ?: Colors.greyBlack
    val accentColor = colorSchema?.mainColor?.toColor() ?: Colors.primaryDefault
    val focusManager = LocalFocusManager.current
    // getCommentText is read only when this state is first created, and null becomes an empty
    // field. Later changes to the stored draft are not picked up while this state lives.
    val newCommentText = remember { mutableStateOf(getCommentText().orEmpty()) }
    // Keyed on Unit, so the effect is set up once per entry into composition and disposed when the
    // section leaves it. It receives the state holder rather than its text, so at disposal it sees
    // the latest draft.
    DisposableEffect(Unit) {
        NewCommentFieldDisposable(submitCommentText, focusManager, hideKeyboard, newCommentText)
    }

    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // With no commentsInfo the count shows as 0.
        Text(
            text = "${stringResource(R.string.comments_title)} (${commentsInfo?.commentsNumber ?: 0})",
            style = TextStyles.mobileHeading3.copy(color = textColor),
        )
        OutlinedTextField(
            value = newCommentText.value,
            onValueChange = { newCommentText.value = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyles.paragraphRegular.copy(color = textColor),
            placeholder = { Text(stringResource(R.string.comments_new_hint)) },
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.comments_disclaimer_title),
                style = TextStyles.labelSmall.copy(color = accentColor),
                modifier = Modifier
                    .weight(1f)
                    .clearClickable { dispatchEvent(CommentsEvent.ShowDisclaimer) },
            )
            CPrimaryButton(
                text = stringResource(R.string.comments_send),
                selected = false,
                dimension = PrimaryButtonDimension.SMALL,
                loading = false,
            ) {
                // The trimmed text is what gets sent, so whitespace-only input does nothing, and
                // nothing is sent while commentsInfo is null. After sending, both the field and
                // the stored draft are cleared so the text is not restored later; then focus and
                // the keyboard are dismissed.
                val text = newCommentText.value.trim()
                if (text.isNotEmpty() && commentsInfo != null) {
                    dispatchEvent(CommentsEvent.NewComment(model.dataSource, commentsInfo, text))
                    newCommentText.value = ""
                    submitCommentText("")
                    focusManager.clearFocus()
                    hideKeyboard()
                }
            }
        }
        commentsInfo?.commentsList?.forEach { comment ->
            CommentRow(comment, commentsInfo, textColor, accentColor, model, dispatchEvent)
            // The link appears only while fewer replies are loaded than the comment reports, for
            // example 5 replies with 2 loaded. Once all replies are loaded it disappears.
            if (comment.subCommentsNumber > comment.subComments.size) {
                Text(
                    text = stringResource(R.string.comments_show_replies),
                    style = TextStyles.labelSmallBold.copy(color = accentColor),
                    modifier = Modifier
                        .padding(start = 36.dp)
                        .clearClickable {
                            dispatchEvent(CommentsEvent.LoadSubComments(model.dataSource, commentsInfo, comment))
                        },
                )
            }
            // Replies are indented 36dp, the 24dp avatar plus the 12dp gap, so their avatars line
            // up with the parent's text.
            comment.subComments.forEach { reply ->
                Box(Modifier.padding(start = 36.dp)) {
                    CommentRow(reply, commentsInfo, textColor, accentColor, model, dispatchEvent)
                }
            }
        }
        // canLoadMore is compared with true, so a null commentsInfo or a null flag hides the
        // button.
        if (commentsInfo?.canLoadMore == true) {
            CPrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.comments_load_more),
                selected = false,
                dimension = PrimaryButtonDimension.SMALL,
                loading = false,
            ) {
                dispatchEvent(CommentsEvent.LoadMore(model.dataSource, commentsInfo))
            }
        }
    }
}

/**
 * Draws one comment or reply: avatar, name and eta, text, and the like control. The liked look
 * comes only from commentsInfo's liked ids, so it reflects the caller's data rather than local
 * taps.
 */
@Composable
private fun CommentRow(
    comment: Comment,
    commentsInfo: CommentsInfo,
    textColor: androidx.compose.ui.graphics.Color,
    accentColor: androidx.compose.ui.graphics.Color,
    model: CommentsContainerViewModel,
    dispatchEvent: (CommentsEvent) -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.size(24.dp).clip(CircleShape)) {
            // A comment without an avatar URL gets the placeholder drawable directly; with a URL,
            // the same drawable shows while loading and on error.
            comment.commenterAvatarUrl?.let { avatar ->
                ImageLoader(
                    Modifier.fillMaxSize(),
                    avatar,
                    comment.commenterName,
                    rememberImageLoaderBundle(
                        scale = ImageLoaderContentScale.CROP,
                        placeHolderRes = R.drawable.avatar_placeholder,
                        errorRes = R.drawable.avatar_placeholder,
                        targetSize = DpSize(24.dp, 24.dp),
                        imageLoaderType = ImageLoaderType.GLIDE_LEGACY
                    )
                )
            } ?: Image(
                painter = painterResource(R.drawable.avatar_placeholder),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = comment.commenterName, style = TextStyles.labelBig.copy(color = textColor))
                Text(text = comment.eta, style = TextStyles.paragraphSmall.copy(color = Colors.greyGrey3))
            }
            Text(text = comment.text, style = TextStyles.paragraphRegular.copy(color = textColor))
            // Liked when the comment's id is among the user's liked ids. This one flag tints both
            // the icon and the count in the accent colour, otherwise in greyGrey3.
            val liked = comment.id in commentsInfo.userLikedCommentIds
            Row(
                modifier = Modifier.clearClickable {
                    dispatchEvent(CommentsEvent.LikeComment(model.dataSource, commentsInfo, comment))
                },
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_like),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    colorFilter = ColorFilter.tint(if (liked) accentColor else Colors.greyGrey3),
                )
                Text(
                    text = comment.likes.toString(),
                    style = TextStyles.labelSmall.copy(color = if (liked) accentColor else Colors.greyGrey3),
                )
            }
        }
    }
}
