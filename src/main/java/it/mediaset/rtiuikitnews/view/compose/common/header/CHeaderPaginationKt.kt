@file:JvmName("CHeaderPaginationKt")

package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitnews.view.compose.common.CPaginationButton

/**
 * Components - [CHeaderPagination]
 *
 * Header pagination (simple) implementation based on [CHeaderSimple] and [CPaginationButton]
 *
 * @param modifier - general customization-
 * @param bundle - see [HeaderPaginationColorsBundle] for details
 * @param titleLabel - Title label - need to be shown on header title field.
 * @param lastUpdateLabel - Last update label (for second title) - need to be shown on header second title field
 * @param firstLabel - Pagination first button label: this can be optional in case the pagination would have a single
 * button.
 * @param firstClick - Optional pagination button event.
 * @param secondLabel - Pagination second button label: this can be optional in case the pagination would have a single
 * button.
 * @param secondClick - Optional pagination button event.
 */
@Composable
fun CHeaderPagination(
    modifier: Modifier = Modifier,
    titleLabel: String,
    lastUpdateLabel: String,
    bundle: HeaderPaginationColorsBundle = HeaderPaginationDefaultColors.NORMAL.colorsBundle,
    firstLabel: String? = null,
    secondLabel: String? = null,
    firstClick: (() -> Unit)? = null,
    secondClick: (() -> Unit)? = null,
) {
    // Title block and pagination row stack from the top-left; the caller's modifier applies to
    // this outer column only.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        CHeaderSimple(
            modifier = Modifier.fillMaxWidth(),
            title = titleLabel,
            description = null,
            lastUpdate = lastUpdateLabel,
            colors = bundle.headerBundle
        )

        // The top padding of 20dp separates the buttons from the header; with both handlers null
        // the row is still laid out and only this padding remains.
        Row(
            modifier = Modifier
                .padding(top = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Each button is rendered only when its click handler is non-null; a label without a
            // handler shows nothing, and a missing label with a handler renders an empty-text
            // button.
            firstClick?.apply {
                // The 8dp end gap appears only when a second button follows, so a single button
                // sits flush with no trailing space.
                CPaginationButton(
                    modifier = Modifier.padding(end = if (secondClick != null) 8.dp else 0.dp),
                    label = firstLabel ?: "",
                    enabled = true,
                    colors = bundle.paginationButtonBundle,
                    onClick = this
                )
            }

            // The second button always takes isNext = false, so the first is the "next" control
            // and this one the "previous", regardless of which one is present.
            secondClick?.apply {
                CPaginationButton(
                    label = secondLabel ?: "",
                    enabled = false,
                    colors = bundle.paginationButtonBundle,
                    onClick = this
                )
            }
        }
    }
}
