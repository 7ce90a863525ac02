package it.mediaset.rtiuikitnews.view.compose.common.header

/**
 * Maps an item position to the key of the item at that position.
 */
public class `CHeaderSportSpecialKt$CHeaderFirstLevelContainer$lambda$2$0$0$$inlined$items$default$2`(
  private val key: Function1<HeaderSportSpecialNav, Any>,
  private val items: List<HeaderSportSpecialNav>,
) : Function1<Int, Any> {
  /**
   * The index must be within the items list, otherwise get throws; keys produced here should be
   * unique across the list.
   */
  public override operator fun invoke(index: Int): Any = key(items.get(index))
}
