package it.mediaset.rtiuikitnews.view.compose.common.header

/**
 * Default content type for every item: none.
 */
public object `CHeaderSportSpecialKt$CHeaderFirstLevelContainer$lambda$2$0$0$$inlined$items$default$1` : Function1<Any?, Void?> {
  /**
   * Returning null for every item gives all entries the same content type, so any item's slot can
   * be reused for another.
   */
  public override operator fun invoke(it: Any?): Void? = null
}
