/*
 * Sort orders, each paired with its raw string value; the companion turns strings into an order
 * and never fails.
 */
package it.mediaset.rtiuikitcore.model.graphql.util

enum class SortingType(val rawValue: String) {
    NEWEST_FIRST("newestFirst"),
    OLDEST_FIRST("oldestFirst"),
    ;

    companion object {
        @JvmName("toSafeSortingTypeOf")
        fun String?.toSafeSortingType(): SortingType =
            if (this == OLDEST_FIRST.rawValue) {
                OLDEST_FIRST
            } else {
                NEWEST_FIRST
            }

        /** Static form of the extension above: SortingType.toSafeSortingType(value). */
        @JvmStatic
        fun toSafeSortingType(value: String?): SortingType = value.toSafeSortingType()
    }
}
