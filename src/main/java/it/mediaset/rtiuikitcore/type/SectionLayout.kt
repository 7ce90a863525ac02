package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * The layout of the section
 */
enum class SectionLayout(val rawValue: String) {
    /**
     * A flat layout
     */
    FLAT("FLAT"),

    /**
     * A layout squared
     */
    SQUARED("SQUARED"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Lists only the known values, so UNKNOWN__ never appears here.
         */
        val type: EnumType = EnumType(name = "SectionLayout", values = listOf("FLAT", "SQUARED"))

        @Suppress("DEPRECATION")
        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Returns UNKNOWN__ for any unmatched string, including an empty one, so new server values
         * never throw.
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Built fresh on each access and leaves out UNKNOWN__.
         */
        val knownEntries: List<SectionLayout>
            get() = listOf(FLAT, SQUARED)
    }
}
