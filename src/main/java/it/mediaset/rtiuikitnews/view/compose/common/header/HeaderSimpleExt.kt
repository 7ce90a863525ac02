/*
 * Builds a header column with an optional icon-and-title row, a description that can fold behind
 * an expand/collapse link, and an optional last-update label. CHeaderSimple creates three saved
 * states through the small factory functions. The description Text fills them on its first layout,
 * and the link flips the collapse flag through toggleExpanded. The flag is true while the text is
 * clipped, so the first layout runs with no limit and measures the full text before any clipping
 * starts.
 */
package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.TextStyles
import it.mediaset.rtiuikitnews.view.compose.common.CLinkButton
import it.mediaset.rtiuikitnews.view.compose.common.LinkSize

internal fun newBooleanState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * Called by the link. Flipping the flag switches the description between 3 lines and unlimited
 * lines, and swaps the label and icon on the next recomposition.
 */
private fun toggleExpanded(toggleState: MutableState<Boolean>) {
    toggleState.value = !toggleState.value
}

// Stores the line count on the first layout and collapses the text when it exceeds three lines.
internal fun onTextLaidOut(
    lineCount: MutableState<Int>,
    showButton: MutableState<Boolean>,
    toggleState: MutableState<Boolean>,
    textLayoutResult: TextLayoutResult,
) {
    // Zero marks the text as not yet measured, so only the first layout counts lines. Later
    // layouts of the clipped text report at most 3 lines and so cannot hide the button again.
    if (lineCount.value == 0) {
        lineCount.value = textLayoutResult.lineCount
        if (textLayoutResult.lineCount > 3) {
            showButton.value = true
            toggleState.value = true
        }
    }
}

@Composable
fun CHeaderSimple(
    modifier: Modifier = Modifier,
    title: String?,
    description: String?,
    annotatedDescription: AnnotatedString? = null,
    lastUpdate: String?,
    showIcon: Boolean = false,
    maxLines: Int = 3,
    expandText: String = stringResource(R.string.expand),
    collapseText: String = stringResource(R.string.collapse),
    @DrawableRes iconRes: Int = R.drawable.trending,
    @DrawableRes expandIconRes: Int = R.drawable.chevron_down,
    @DrawableRes collapseIconRes: Int = R.drawable.chevron_up,
    colors: HeaderSimpleColorsBundle = HeaderSimpleDefaultColors.NORMAL.colorsBundle,
) {
    Column(modifier = modifier) {
        title?.let {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showIcon) {
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = "icon",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(32.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(color = colors.iconColor),
                    )
                }
                Text(it, style = TextStyles.mobileHeading1.copy(colors.titleColor))
            }
        }
        if (description != null || annotatedDescription != null) {
            // rememberSaveable keeps these three states across recreation, so a measured count
            // survives and the zero check skips measuring again.
            val showButton = rememberSaveable { newBooleanState() }
            val toggle = rememberSaveable { newToggleState() }
            val lines = rememberSaveable { newIntState() }
            // The expanded state has no line limit, so the text always fits the current width;
            // collapsed always shows 3 lines, whatever
            // maxLines is.
            val visibleLines = if (!toggle.value) {
                Int.MAX_VALUE
            } else 3
            description?.let {
                Text(
                    it,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    maxLines = visibleLines,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = { textLayoutResult ->
                        if (lines.value == 0) {
                            lines.value = textLayoutResult.lineCount
                            // This branch compares against maxLines, while the annotated branch
                            // goes through onTextLaidOut, which uses 3. For example, a 5-line
                            // description with maxLines 3 sets lines to 5, shows the button and
                            // sets toggle, so the next pass clips it to 3 lines under the expand
                            // label.
                            if (textLayoutResult.lineCount > maxLines) {
                                showButton.value = true
                                toggle.value = true
                            }
                        }
                    },
                    style = TextStyles.mobileSubHeading.copy(colors.descriptionColor),
                )
            } ?: annotatedDescription?.let {
                Text(
                    it,
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .fillMaxWidth(),
                    maxLines = visibleLines,
                    overflow = TextOverflow.Ellipsis,
                    onTextLayout = { textLayoutResult ->
                        onTextLaidOut(lines, showButton, toggle, textLayoutResult)
                    },
                    style = TextStyles.mobileSubHeading.copy(colors.descriptionColor),
                )
            }
            // Stays hidden for text that fitted on its first layout, so short descriptions keep
            // unlimited lines and get no link.
            if (showButton.value) {
                CLinkButton(
                    modifier = Modifier.padding(top = 16.dp),
                    label = if (toggle.value) expandText else collapseText,
                    size = LinkSize.MEDIUM_BOLD,
                    icon = if (toggle.value) expandIconRes else collapseIconRes,
                    color = colors.expandLinkColor,
                    onClick = { toggleExpanded(toggle) },
                )
            }
        }
        lastUpdate?.let {
            Text(
                it,
                modifier = Modifier.padding(top = if (description == null && annotatedDescription == null) 8.dp else 24.dp),
                style = TextStyles.labelRegularBold.copy(colors.lastUpdateColor),
            )
        }
    }
}

/**
 * Starts false, the unclipped state that the first measurement needs.
 */
internal fun newToggleState() = mutableStateOf(false)

/**
 * Starts at 0, the value the layout callbacks read as not yet measured.
 */
internal fun newIntState() = mutableStateOf(0)
