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
  public operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must be in range.
    val item = items[index]
    contentItemBlock(item)
  }
}
