/*
 * Lays out a list in rows of a fixed column count inside a Column, and Grid only forwards to
 * GridIndexed with the index dropped. GridIndexed takes items from an iterator into a reused row
 * buffer, emits one Row per buffer, then clears it. The width of the first measured cell is kept
 * in shared state by onRemeasured and reused to size placeholder cells, trailing gaps and the
 * minimum row width.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun <T> Grid(
    modifier: Modifier = Modifier,
    spacing: Dp,
    columns: Int = 1,
    items: List<T>,
    isLooping: Boolean = false,
    isEnabled: Boolean = false,
    isHorizontal: Boolean = true,
    fraction: Dp = spacing,
    child: @Composable (item: T) -> Unit
) = GridIndexed(
    modifier = modifier,
    spacing = spacing,
    columns = columns,
    items = items,
    isLooping = isLooping,
    isEnabled = isEnabled,
    isHorizontal = isHorizontal,
    fraction = fraction,
    child = { item, _ -> child(item) }
)

@Composable
fun <T> GridIndexed(
    modifier: Modifier = Modifier,
    spacing: Dp,
    columns: Int = 1,
    items: List<T>,
    isLooping: Boolean = false,
    isEnabled: Boolean = false,
    isHorizontal: Boolean = true,
    fraction: Dp = spacing,
    child: @Composable (value: T, index: Int) -> Unit
) {

    val localDensity = LocalDensity.current
    // When looping, the column centers short rows; otherwise they start at the left edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment =
        if(isLooping) Alignment.CenterHorizontally else Alignment.Start
    ) {

        val iterator = items.iterator()
        val rowItems = mutableListOf<T?>()

        // Width of a single cell, taken from the first measured item
        val trailingSpacing = remember { mutableStateOf(0.dp) }

        var row = 0
        while (iterator.hasNext()) {

            rowItems.add(iterator.next())

            // Items keep being collected until the row holds columns items or the last item is
            // taken, so the final row can be shorter.
            if(rowItems.size != columns) {
                if(iterator.hasNext()) {
                    continue
                }
            }
            // Null slots fill out a short last row, so its real cells get the same weighted width
            // as cells in full rows.
            if(isEnabled && !isLooping) {
                repeat(columns - rowItems.size) {
                    rowItems.add(null)
                }
            }

            val rowIndex = remember { row }
            // Each row gets fraction as top padding, except the first row of a vertical grid.
            val rowPadding = if(isHorizontal || rowIndex != 0) fraction else 0.dp

            // The minimum width of a full row with 3 columns, 8dp spacing and a 100dp cell is 2*8
            // + 3*100 = 316dp.
            Row(
                modifier = Modifier
                    .padding(top = rowPadding)
                    .defaultMinSize(minWidth = spacing * (columns - 1) + trailingSpacing.value * columns)
                    .then(if(isEnabled) Modifier.fillMaxWidth() else Modifier),
                horizontalArrangement = Arrangement.Center
            ) {

                rowItems.forEachIndexed { index, value ->

                    Box(
                        modifier = Modifier
                            .weight(weight = 1f, fill = false)
                            .onRemeasured(localDensity, trailingSpacing),
                        contentAlignment = Alignment.Center
                    ) {
                        value?.let {
                            // The index is the slot within its row, 0 to columns - 1, not the
                            // position in items.
                            child(it, index)
                        } ?: run {
                            // A null slot takes up exactly one cell's width.
                            Spacer(modifier = Modifier.width(trailingSpacing.value))
                        }
                    }

                    // In looping mode, the last item of a short row gets no gap after it, so the
                    // row centers on its items alone.
                    val isLastOfShortRow =
                        rowItems.size != columns && index == rowItems.lastIndex && isLooping
                    if(index < columns - 1 && !isLastOfShortRow) {
                        Spacer(
                            modifier = if(isEnabled) Modifier.weight(weight = 1f, fill = true)
                            else Modifier.width(spacing)
                        )
                    }
                }

                // This pads a short row: with 3 columns, one item, 8dp spacing and 100dp cells it
                // is 8 + 200 = 208dp, so the row is 316dp again.
                if(rowItems.size <= columns && !isLooping) {
                    val missing = columns - rowItems.size
                    Spacer(modifier = Modifier.width(spacing * (missing - 1) + trailingSpacing.value * missing))
                }
            }

            rowItems.clear()
            row++
        }
    }
}

private fun Modifier.onRemeasured(
    localDensity: Density,
    trailingPadding: MutableState<Dp>
) = this.onSizeChanged {
    // Only the first reported size is kept. Until then, cell width counts as 0dp, and writing it
    // recomposes the layouts above.
    if(trailingPadding.value == 0.dp) {
        with(localDensity) {
            trailingPadding.value = it.width.toDp()
        }
    }
}
