/*
 * Draws a one-row pagination control: a previous arrow, the page numbers, then a next arrow. Pages
 * are numbered from 1. The control keeps no state of its own: it shows pageSelected as given and
 * reports each chosen page through onChangePage, so the caller must pass the new value back for
 * the selection to move. The arrows step one page back or forward and are tinted inactive at the
 * first or last page, where their taps do nothing. Long ranges are shortened so that at most seven
 * items sit between the arrows.
 */
package it.mediaset.rtiuikitnews.view.compose.common

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * pageSelected is expected to be in 1..pageCount, and colors supplies the tints for the arrows,
 * the numbers and the selected pill.
 */
@Composable
fun CPageSelector(
    modifier: Modifier = Modifier,
    pageCount: Int,
    pageSelected: Int,
    onChangePage: (Int) -> Unit,
    @DrawableRes previousIcon: Int = R.drawable.chevron_left,
    @DrawableRes nextIcon: Int = R.drawable.chevron_right,
    colors: PageSelectorColorsBundle = PageSelectorDefaultColors.NORMAL.colorsBundle,
) {
    // Items sit 2 dp apart, and each arrow's 14 dp inner padding adds more space next to the
    // numbers.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {

        // The previous arrow moves to the page before the current one when tapped.
        Image(
            modifier = Modifier
                .size(18.dp)
                .padding(end = 14.dp)
                .clearClickable {
                    // On page 1 the tap is ignored, so onChangePage never receives 0 from this
                    // arrow.
                    if (pageSelected != 1)
                        onChangePage.invoke(pageSelected - 1)
                },
            painter = painterResource(id = previousIcon),
            colorFilter = ColorFilter.tint(
                if (pageSelected == 1) colors.inactiveIconColor
                else colors.activeIconColor
            ),
            contentDescription = ""
        )

        // Example: pageCount 10 renders 1, 2, 3, 4, 5, an ellipsis, then 10, while pageCount 7 or
        // fewer gives every page its own number.
        for (page in 1..pageCount) {
            // With more than 7 pages, pages from 6 up to the one before the last collapse into a single ellipsis
            if (pageCount > 7 && page > 5 && page != pageCount) {
                // Only page 6 emits the ellipsis, so the skipped pages produce one Text in total
                // and the rest emit nothing.
                if (page == 6) {
                    Text(
                        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                        text = "...",
                        style = TextStyles.labelRegularMedium.copy(
                            color = colors.textColor,
                            fontSize = 16.09.sp
                        )
                    )
                }
            } else {
                // The selected page gets a rounded background behind its padded label and the
                // selected text color, while other pages keep a transparent background.
                Text(
                    modifier = Modifier
                        .background(
                            color = if (pageSelected == page) colors.backgroundSelectedColor else Color.Transparent,
                            shape = RoundedCornerShape(24.dp)
                        )
                        .padding(horizontal = 12.dp, vertical = 8.dp)
                        .pointerInput(pageSelected, page, onChangePage) {
                            // The handler is keyed on pageSelected, page and onChangePage, so a
                            // later recomposition with new values restarts it and the current
                            // values are read here.
                            detectTapGestures {
                                // Tapping the page that is already selected does not call
                                // onChangePage.
                                if (pageSelected != page) {
                                    onChangePage(page)
                                }
                            }
                        },
                    text = "$page",
                    style = TextStyles.labelRegularMedium.copy(
                        color = if (pageSelected == page) colors.textSelectedColor else colors.textColor,
                        fontSize = 16.09.sp
                    )
                )
            }
        }
        // The next arrow mirrors the previous one, with the last page in place of page 1.
        Image(
            modifier = Modifier
                .size(18.dp)
                .padding(start = 14.dp)
                .clearClickable {
                    // At the last page the tap is ignored, so onChangePage never receives
                    // pageCount + 1 from this arrow.
                    if (pageSelected != pageCount)
                        onChangePage.invoke(pageSelected + 1)
                },
            painter = painterResource(id = nextIcon),
            colorFilter = ColorFilter.tint(
                if (pageSelected == pageCount) colors.inactiveIconColor
                else colors.activeIconColor
            ),
            contentDescription = ""
        )
    }
}
