/*
 * Lays out children in wrapping lines, either as rows or as columns. FlowRow and FlowColumn both
 * call Flow, which measures every child against the main-axis limit only and breaks lines
 * greedily. Flow sizes itself from the longest line and the summed line thickness. It then places
 * each line with its main-axis alignment, and each child with the cross-axis alignment inside its
 * line.
 */
package it.mediaset.rtiuikitcore.view.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.max

/** How large a flow layout is along its main axis: as small as its content, or as large as allowed. */
enum class SizeMode { Wrap, Expand }

/** How the children of one flow line share its free space along the main axis. */
enum class MainAxisAlignment { Center, Start, End, SpaceEvenly, SpaceBetween, SpaceAround }

/**
 * Places its children in rows, starting a new row when the next child no longer fits the width.
 * mainAxisSpacing separates children in a row, crossAxisSpacing separates rows; the last row uses
 * lastLineMainAxisAlignment.
 */
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    lastLineMainAxisAlignment: MainAxisAlignment = mainAxisAlignment,
    content: @Composable () -> Unit
) {
    // Only isRow differs between FlowRow and FlowColumn; every other argument is passed through by
    // position.
    Flow(
        modifier, isRow = true, mainAxisSize, mainAxisAlignment, mainAxisSpacing,
        crossAxisAlignment, crossAxisSpacing, lastLineMainAxisAlignment, content
    )
}

/** The column counterpart of [FlowRow]: children flow top to bottom, then into a new column. */
@Composable
fun FlowColumn(
    modifier: Modifier = Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp = 0.dp,
    lastLineMainAxisAlignment: MainAxisAlignment = mainAxisAlignment,
    content: @Composable () -> Unit
) {
    Flow(
        modifier, isRow = false, mainAxisSize, mainAxisAlignment, mainAxisSpacing,
        crossAxisAlignment, crossAxisSpacing, lastLineMainAxisAlignment, content
    )
}

@Composable
private fun Flow(
    modifier: Modifier,
    isRow: Boolean,
    mainAxisSize: SizeMode,
    mainAxisAlignment: MainAxisAlignment,
    mainAxisSpacing: Dp,
    crossAxisAlignment: FlowCrossAxisAlignment,
    crossAxisSpacing: Dp,
    lastLineMainAxisAlignment: MainAxisAlignment,
    content: @Composable () -> Unit
) {
    // Main and cross sizes map to width or height depending on the orientation, so the code below
    // is written once for both.
    fun Placeable.mainSize() = if (isRow) width else height
    fun Placeable.crossSize() = if (isRow) height else width

    Layout(content = content, modifier = modifier) { measurables, outerConstraints ->
        val mainMax = if (isRow) outerConstraints.maxWidth else outerConstraints.maxHeight
        val mainMin = if (isRow) outerConstraints.minWidth else outerConstraints.minHeight
        val crossMin = if (isRow) outerConstraints.minHeight else outerConstraints.minWidth
        // Children are capped only along the main axis. Their cross size is unbounded and their
        // minimums are zero.
        val childConstraints = if (isRow) Constraints(maxWidth = outerConstraints.maxWidth)
        else Constraints(maxHeight = outerConstraints.maxHeight)
        val mainSpacing = mainAxisSpacing.roundToPx()
        val crossSpacing = crossAxisSpacing.roundToPx()

        // These are parallel lists with one entry per finished line: the line's placeables, its
        // main length including spacing, and its thickest child.
        val lines = mutableListOf<List<Placeable>>()
        val lineMainSizes = mutableListOf<Int>()
        val lineCrossSizes = mutableListOf<Int>()
        var current = mutableListOf<Placeable>()
        var currentMain = 0
        var currentCross = 0
        measurables.forEach { measurable ->
            val placeable = measurable.measure(childConstraints)
            val needed = if (current.isEmpty()) placeable.mainSize()
            else currentMain + mainSpacing + placeable.mainSize()
            // A child breaks to a new line only when the current line is non-empty, so a child
            // longer than mainMax still gets a line to itself. For example, with mainMax 300,
            // spacing 8 and three 100-wide children, the third needs 316 and starts line two.
            if (current.isNotEmpty() && needed > mainMax) {
                lines += current; lineMainSizes += currentMain; lineCrossSizes += currentCross
                current = mutableListOf(); currentMain = 0; currentCross = 0
            }
            // Recomputed after a possible break, so the first child of a line adds no spacing.
            currentMain = if (current.isEmpty()) placeable.mainSize()
            else currentMain + mainSpacing + placeable.mainSize()
            currentCross = max(currentCross, placeable.crossSize())
            current += placeable
        }
        // The loop never closes the last line, so it is flushed here.
        if (current.isNotEmpty()) {
            lines += current; lineMainSizes += currentMain; lineCrossSizes += currentCross
        }

        // Expand fills mainMax only when mainMax is finite. Otherwise the longest line decides the
        // size, which never goes below mainMin.
        val mainLayoutSize = if (mainAxisSize == SizeMode.Expand && mainMax != Constraints.Infinity) mainMax
        else max(lineMainSizes.maxOrNull() ?: 0, mainMin)
        // Spacing goes only between lines. Lines of 40, 50 and 40 with spacing 10 give 150, and no
        // children give 0 before crossMin applies.
        val crossLayoutSize = max(
            lineCrossSizes.sum() + crossSpacing * max(lines.size - 1, 0), crossMin
        )
        val width = if (isRow) mainLayoutSize else crossLayoutSize
        val height = if (isRow) crossLayoutSize else mainLayoutSize

        layout(width, height) {
            var crossOffset = 0
            lines.forEachIndexed { lineIndex, line ->
                val alignment = if (lineIndex == lines.lastIndex) lastLineMainAxisAlignment
                else mainAxisAlignment
                val free = mainLayoutSize - lineMainSizes[lineIndex]
                val count = line.size
                // Take free space of 60 and three children. SpaceBetween puts 30 between them.
                // SpaceAround starts at 10 with gaps of 20. SpaceEvenly starts at 15 with gaps of
                // 15. SpaceBetween with a single child leaves it at the start.
                val (start, extraGap) = when (alignment) {
                    MainAxisAlignment.Start -> 0f to 0f
                    MainAxisAlignment.End -> free.toFloat() to 0f
                    MainAxisAlignment.Center -> free / 2f to 0f
                    MainAxisAlignment.SpaceBetween ->
                        0f to (if (count > 1) free.toFloat() / (count - 1) else 0f)
                    MainAxisAlignment.SpaceAround -> (free.toFloat() / count / 2f) to (free.toFloat() / count)
                    MainAxisAlignment.SpaceEvenly -> (free.toFloat() / (count + 1)) to (free.toFloat() / (count + 1))
                }
                // Kept as a Float so fractional gaps add up across the line. Each position is
                // truncated with toInt only when the child is placed.
                var mainOffset = start
                val lineCross = lineCrossSizes[lineIndex]
                line.forEach { placeable ->
                    val crossInLine = when (crossAxisAlignment) {
                        // Cross alignment is measured against the thickest child of this line, not
                        // against the layout's full cross size.
                        FlowCrossAxisAlignment.Start -> 0
                        FlowCrossAxisAlignment.End -> lineCross - placeable.crossSize()
                        FlowCrossAxisAlignment.Center -> (lineCross - placeable.crossSize()) / 2
                    }
                    val main = mainOffset.toInt()
                    val cross = crossOffset + crossInLine
                    if (isRow) placeable.place(main, cross) else placeable.place(cross, main)
                    mainOffset += placeable.mainSize() + mainSpacing + extraGap
                }
                // The next line starts after this line's thickness plus crossSpacing.
                crossOffset += lineCross + crossSpacing
            }
        }
    }
}
