/*
 * Shows a horizontal strip of selectable labels, with optional arrow images on each side that move
 * the selection one place left or right. The composable keeps its own selection index in
 * remembered state, seeded from selectedItem. Highlighting follows the selectedItem parameter, so
 * colours change only when the caller passes the reported item back in. Arrow taps and label taps
 * both write that index and call onItemSelected. Arrow taps then scroll the shared LazyRow state
 * if the new label is not fully visible. A preview drives the list with twenty numbered items held
 * in local state.
 */
package it.mediaset.rtiuikitnews.view.compose.common.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.view.common.conditional
import it.mediaset.rtiuikitcore.view.utils.isItemCompletelyVisible
import it.mediaset.rtiuikitcore.view.utils.scrollAndCenterToIndex
import it.mediaset.rtiuikitcore.view.utils.scrollAndStartOrEndIndex
import it.mediaset.rtiuikitnews.R
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min

@Composable
fun CHorizontalIndicatorList(
    modifier: Modifier,
    itemList: List<HorizontalIndicatorItem>,
    selectedItem: HorizontalIndicatorItem? = null,
    arrowEnabledColor: Color,
    arrowDisabledColor: Color,
    itemSelectedBackgroundColor: Color,
    itemSelectedTextColor: Color,
    itemUnselectedBackgroundColor: Color,
    itemUnselectedTextColor: Color,
    isItemTouchable: Boolean = true,
    isArrowVisible: Boolean = true,
    onItemSelected: (HorizontalIndicatorItem?) -> Unit
) {
    val matchdayListState = rememberLazyListState() // Initialize with default values
    // The scope belongs to this composition, so scroll coroutines started from the arrow tap
    // handlers are cancelled when the list leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // The index is remembered per selectedItem and itemList, so a change to either resets it;
    // arrow and item taps move it in between.
    val selectedLabelIndex = remember(selectedItem, itemList) {
        // indexOf returns -1 for a missing item, and the elvis operator gives -1 for a null
        // selectedItem; max clamps both to 0. For example, the item built from "5" in the preview
        // list gives 4, and null gives 0.
        mutableIntStateOf(max(0, selectedItem?.let { itemList.indexOf(it) } ?: -1))
    }
    // With a constant key the effect runs only once, when the composable enters composition, and
    // centres the starting index. Later changes to selectedItem reset the index but do not
    // re-centre the list here.
    LaunchedEffect(null) {
        matchdayListState.scrollAndCenterToIndex(selectedLabelIndex.intValue)
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isArrowVisible) {
            // The right arrow drawable mirrored to point left
            Image(
                painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .graphicsLayer(rotationY = 180f)
                    .pointerInput(selectedItem, itemList, matchdayListState) {
                        // pointerInput restarts its gesture block only when selectedItem, itemList
                        // or the list state change, so onItemSelected is the value captured at
                        // that point.
                        detectTapGestures {
                            // The decrement stops at zero. A tap at index 0 stays at 0 and still
                            // calls onItemSelected with the first item, or with null when the list
                            // is empty, because getOrNull(0) returns null then.
                            selectedLabelIndex.intValue = max(selectedLabelIndex.intValue - 1, 0)
                            onItemSelected(itemList.getOrNull(selectedLabelIndex.intValue))
                            // The list scrolls only when the helper reports that the new index is
                            // not completely visible, so stepping inside the visible window keeps
                            // the current scroll position.
                            if (!matchdayListState.isItemCompletelyVisible(
                                    selectedLabelIndex.intValue
                                )
                            ) {
                                // The scroll runs in a coroutine on the remembered scope, so the
                                // tap handler returns without waiting for it to finish.
                                coroutineScope.launch {
                                    matchdayListState.scrollAndStartOrEndIndex(
                                        selectedLabelIndex.intValue
                                    )
                                }
                            }
                        }
                    },
                colorFilter =
                ColorFilter.tint(if (selectedLabelIndex.intValue <= 0) arrowDisabledColor else arrowEnabledColor)
            )
        }
        // weight(1f) gives the row the width left over after both arrows, so the arrows stay at
        // the edges while the labels scroll between them.
        LazyRow(
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(horizontal = 16.dp),
            state = matchdayListState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Labels are emitted in itemList order, so a label's position in the LazyRow matches
            // its index in itemList, which is the value the arrows and scroll helpers use.
            items(itemList) { itemMatchday ->
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(24.dp))
                        .height(32.dp)
                        .widthIn(min = 32.dp)
                        .background(
                            color = if (itemMatchday == selectedItem) itemSelectedBackgroundColor else itemUnselectedBackgroundColor,
                            shape = RectangleShape
                        )
                        .conditional(isItemTouchable) {
                            // Keyed on the item and the index state, so the tap handler keeps the
                            // callback captured at that point. A tap here also updates
                            // selectedLabelIndex, so the arrows step from the tapped item.
                            pointerInput(itemMatchday, selectedLabelIndex){
                                // indexOf finds the first equal element, so with duplicate items a
                                // tap on a later copy sets the index to the earlier one. max turns
                                // a -1 result into 0.
                                detectTapGestures(onTap = {
                                    selectedLabelIndex.intValue = max(0, itemList.indexOf(itemMatchday))
                                    onItemSelected(itemMatchday)
                                })
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // The text colour uses the same equality test against selectedItem as the
                    // background, so a label and its chip change colour together.
                    Text(
                        text = itemMatchday.label,
                        modifier = Modifier.padding(horizontal = 6.dp),
                        style = TextStyles.labelRegularMedium.copy(
                            color = if (itemMatchday == selectedItem) itemSelectedTextColor else itemUnselectedTextColor,
                            fontWeight = FontWeight.W800
                        )
                    )
                }

            }
        }
        // This is the right arrow. It draws the drawable without the rotation, so it points the
        // opposite way from the left one.
        if (isArrowVisible) {
            Image(
                painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = "",
                modifier = Modifier
                    .pointerInput(selectedItem, itemList, matchdayListState) {
                        detectTapGestures {
                            // The increment stops at the last index: with 20 items, index 19 stays
                            // 19. With an empty list the bound is -1, so the index becomes -1,
                            // getOrNull returns null and onItemSelected receives null.
                            selectedLabelIndex.intValue =
                                min(selectedLabelIndex.intValue + 1, (itemList.size - 1))
                            onItemSelected(itemList.getOrNull(selectedLabelIndex.intValue))

                            // This is the same visibility check as on the left arrow, so the list
                            // scrolls only when the new label falls outside the fully visible
                            // range.
                            if (!matchdayListState.isItemCompletelyVisible(
                                    selectedLabelIndex.intValue
                                )
                            ) {
                                coroutineScope.launch {
                                    matchdayListState.scrollAndStartOrEndIndex(
                                        selectedLabelIndex.intValue
                                    )
                                }
                            }
                        }
                    },
                colorFilter =
                ColorFilter.tint(
                    if (selectedLabelIndex.intValue >= (itemList.size - 1)) arrowDisabledColor else arrowEnabledColor
                )
            )
        }
    }

}

/**
 * The preview keeps the list and the selection in remembered state and writes each reported item
 * back. Taps in an interactive preview therefore move the highlight.
 */
@Preview
@Composable
private fun CHorizontalIndicatorList_Preview(){
    val listState = remember {
        // Builds twenty items from the strings "1" to "20". The selection state below starts on
        // the first of them.
        mutableStateOf((1..20).map { HorizontalIndicatorItem(it.toString()) }.toList())
    }

    val selectedItem = remember {
        mutableStateOf(listState.value.firstOrNull())
    }

    CHorizontalIndicatorList (
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth(),
        itemList = listState.value,
        selectedItem = selectedItem.value,
        arrowEnabledColor = Colors.primaryDefault,
        arrowDisabledColor = Colors.greyGrey2,
        itemSelectedBackgroundColor = Colors.primaryDefault,
        itemSelectedTextColor = Colors.greyWhite,
        itemUnselectedBackgroundColor = Color.Transparent,
        itemUnselectedTextColor = Colors.greyBlack,
        isItemTouchable = true,
        isArrowVisible = true,
        onItemSelected = {
            selectedItem.value = it
        }
    )
}

// The previews' restart lambdas in named form, as the compiled lambdas (CardComposeLambda) call them.
@Suppress("UNUSED_PARAMETER")
@Composable @JvmName("recompose") internal fun cHorizontalIndicatorListRecompose(changed: Int): Any = CHorizontalIndicatorList_Preview()
