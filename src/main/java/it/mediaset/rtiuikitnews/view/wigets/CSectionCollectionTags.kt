/*
 * Draws a horizontally scrolling row of rounded tags, one per collection. One tag is highlighted
 * as selected, and a tap reports the tag's collection id to the caller. Each tag is drawn by a
 * private composable that takes only a selected flag, a label and a click action. A preview shows
 * that composable in both states. An extension builds the tag data from a collection, copying its
 * id and title and keeping the collection itself.
 */
package it.mediaset.rtiuikitnews.view.wigets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import it.mediaset.rtiuikitcore.model.graphql.ICollection
import it.mediaset.rtiuikitcore.view.utils.clearClickable
import it.mediaset.rtiuikitnews.styles.Colors
import it.mediaset.rtiuikitnews.styles.TextStyles

/**
 * The fixed 34dp height comes before wrapContentHeight, so the text is measured at its own height
 * and centred vertically inside the pill. The background is applied before the horizontal padding,
 * so the colour fills the padding too.
 */
@Composable
private fun CCollectionTag(modifier: Modifier, selected: Boolean, text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = modifier
            .background(
                color = if (selected) {
                    Colors.greyWhite
                } else {
                    // An unselected tag gets a 20% translucent dark fill with light text. A
                    // selected tag inverts this to a light fill with dark text.
                    Colors.greyBlack.copy(alpha = 0.2f)
                },
                shape = RoundedCornerShape(16.dp)
            )
            .height(34.dp)
            .padding(horizontal = 20.dp)
            .wrapContentHeight()
            .clearClickable { onClick() },
        style = TextStyles.labelSmallBold.copy(
            color = if (selected) Colors.primaryDark else Colors.greyWhite
        )
    )
}

/**
 * Renders one selected tag and one unselected tag stacked vertically, with no-op click handlers.
 */
@Preview
@Composable
private fun CCollectionTagPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CCollectionTag(modifier = Modifier, selected = true, text = "I'm selected", onClick = {})
        CCollectionTag(modifier = Modifier, selected = false, text = "I'm not selected", onClick = {})
    }
}

/**
 * The selected tag is worked out from selectedIndex alone. A click only reports the id and does
 * not change the selection, so the caller must pass a new selectedIndex.
 */
@Composable
fun CTgcomSectionCollectionTags(
    modifier: Modifier = Modifier,
    collectionTagList: List<CollectionTagInfo>,
    selectedIndex: Int?,
    state: LazyListState = rememberLazyListState(),
    onCollectionClicked: (collectionId: String) -> Unit
) {
    LazyRow(
        modifier = modifier.padding(vertical = 16.dp),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(collectionTagList.size) { index ->
            val collectionTag = collectionTagList[index]
            // A null selectedIndex highlights the first tag. For example, with three tags, null
            // selects index 0, 2 selects only the third tag, and 5 selects none.
            val selected = if (selectedIndex != null) selectedIndex == index else index == 0
            CCollectionTag(
                modifier = Modifier,
                selected = selected,
                text = collectionTag.titleLabel?.uppercase() ?: "",
                onClick = {
                    collectionTag.collectionId?.let {
                        onCollectionClicked(it)
                    }
                }
            )
        }
    }
}

/**
 * Copies the id and title as they are, so a null id here later makes the tag's clicks do nothing.
 */
fun ICollection.toCollectionTagInfo(): CollectionTagInfo {
    return CollectionTagInfo(
        collectionId = this.id,
        titleLabel = this.title,
        collection = this
    )
}
