package it.mediaset.rtiuikitnews.view.compose.common.header

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Renders the item at the given position with the content block.
 */
public class `CHeaderSportSpecialKt$CHeaderFirstLevelContainer$lambda$2$0$0$$inlined$items$default$4`(
  private val items: List<HeaderSportSpecialNav>,
  private val contentItemBlock: @Composable() (HeaderSportSpecialNav) -> Unit,
) {
  @Composable
  public operator fun invoke(item: LazyItemScope, index: Int) {
    // The local name shadows the list field; it holds a single element, looked up by position, and
    // the index must be in range.
    val items = items[index]
    contentItemBlock(items)
  }
}
