/*
 * Maps raw section-flag strings to enum constants, with UNKNOWN__ as the fallback for any string
 * that matches no declared raw value.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class SectionFlag(val rawValue: String) {
    CONTENT_WITH_SIDEBAR("CONTENT_WITH_SIDEBAR"),

    TAB("TAB"),

    USERLIST_FAVOURITES_SERIES_SQUARED("USERLIST_FAVOURITES_SERIES_SQUARED"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * The schema enum lists only the three known values and leaves UNKNOWN__ out.
         */
        val type: EnumType = EnumType(
            name = "SectionFlag",
            values = listOf("CONTENT_WITH_SIDEBAR", "TAB", "USERLIST_FAVOURITES_SERIES_SQUARED")
        )

        @Suppress("DEPRECATION")
        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Matching is exact, so "TAB" returns TAB, while "tab" returns UNKNOWN__.
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        val knownEntries: List<SectionFlag>
            get() = listOf(CONTENT_WITH_SIDEBAR, TAB, USERLIST_FAVOURITES_SERIES_SQUARED)
    }
}
