package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Collection Variant
 */
enum class CollectionVariant(val rawValue: String) {
    BIG("BIG"),
    CONTESTANT("CONTESTANT"),
    FOTOLOOK("FOTOLOOK"),
    LARGE("LARGE"),
    MEDIUM("MEDIUM"),
    SMALL("SMALL"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    ;

    companion object {
        /**
         * Schema descriptor. Its values list must stay in step with the known constants and
         * knownEntries, and it leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
          name = "CollectionVariant",
          values = listOf("BIG", "CONTESTANT", "FOTOLOOK", "LARGE", "MEDIUM",
              "SMALL")
        )

        /**
         * All known enum types, excluding [UNKNOWN__].
         */
        val knownEntries: List<CollectionVariant>
            get() = listOf(
                BIG,
                CONTESTANT,
                FOTOLOOK,
                LARGE,
                MEDIUM,
                SMALL)

        /**
         * Returns all known enum types.
         *
         * Note that this purposefully excludes [UNKNOWN__], which is only needed for forward
         * compatibility.
         */
        @Deprecated(
          message = "Use knownEntries instead",
          replaceWith = ReplaceWith("this.knownEntries"),
        )
        /**
         * Returns a fresh array copy of knownEntries on each call.
         */
        fun knownValues(): Array<CollectionVariant> = knownEntries.toTypedArray()

        /**
         * Exact, case-sensitive match on rawValue. An unrecognised string, including an empty one,
         * returns UNKNOWN__ rather than throwing.
         */
        fun safeValueOf(rawValue: String): CollectionVariant = entries.find {
            it.rawValue == rawValue } ?: UNKNOWN__
    }
}
