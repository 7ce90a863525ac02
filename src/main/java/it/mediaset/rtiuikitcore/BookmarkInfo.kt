/*
 * Additional info holding two string-keyed maps: bookmark details and bookmark progress updates.
 */
package it.mediaset.rtiuikitcore

data class BookmarkInfo(
    val bookmarkDataMap: Map<String, BookmarkData>,

    val bookUpdateMap: Map<String, BookmarkUpdate>
) : AdditionalInfo() {

    data class BookmarkData(val guid: String, val seasonId: String, val buttonTitle: String)

    /**
     * Pairs a time value with a percentage for one bookmark.
     */
    data class BookmarkUpdate(val time: Long, val percentage: Int)
}
