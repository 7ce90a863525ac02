package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.UnionType

/**
 * Prossimo contenuto: un PlaceholderItem oppure un VideoItem.
 */
class NextItem {
  companion object {
    /**
     * The union members are exactly PlaceholderItem and VideoItem; a result of any other type is
     * outside this union.
     */
    val type: UnionType = UnionType("NextItem", PlaceholderItem.type, VideoItem.type)
  }
}
