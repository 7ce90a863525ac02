package it.mediaset.rtiuikitnews.view.compose.common.header

/**
 * Maps an item position to the content type of the item at that position.
 */
public class `CHeaderSportSpecialKt$CHeaderFirstLevelContainer$lambda$2$0$0$$inlined$items$default$3`(
  private val contentType: Function1<HeaderSportSpecialNav, Any?>,
  private val items: List<HeaderSportSpecialNav>,
) : Function1<Int, Any?> {
  /**
   * The index must lie within the items list; the caller's mapping decides the content type per
   * item.
   */
  public override operator fun invoke(index: Int): Any? = contentType(items.get(index))
}
