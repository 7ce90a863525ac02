/*
 * Maps raw section-variant strings to fourteen enum constants and falls back to UNKNOWN__ for any
 * raw value the enum does not declare. The schema type, knownEntries and knownValues all cover the
 * same fourteen values and leave UNKNOWN__ out.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class SectionVariant(val rawValue: String) {
    COVER_GIRL("COVER_GIRL"),

    DARK_BLUE("DARK_BLUE"),

    DEFAULT("DEFAULT"),

    HOUR_BY_HOUR("HOUR_BY_HOUR"),

    LIGHT_GREY("LIGHT_GREY"),

    LOGO("LOGO"),

    NEWS_LIVE("NEWS_LIVE"),

    RED("RED"),

    SCOREBOARD("SCOREBOARD"),

    SPORTMEDIASET("SPORTMEDIASET"),

    STORY("STORY"),

    TGCOM24("TGCOM24"),

    TRANSPARENT("TRANSPARENT"),

    VIDEO_HIGHLIGHT("VIDEO_HIGHLIGHT"),

    /**
     * Constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__"),
    ;

    companion object {
        /**
         * Adding a constant means updating this list and knownEntries as well, since neither is
         * derived from the enum entries.
         */
        val type: EnumType = EnumType(
            name = "SectionVariant",
            values = listOf("COVER_GIRL", "DARK_BLUE", "DEFAULT", "HOUR_BY_HOUR", "LIGHT_GREY", "LOGO", "NEWS_LIVE",
                "RED", "SCOREBOARD", "SPORTMEDIASET", "STORY", "TGCOM24", "TRANSPARENT", "VIDEO_HIGHLIGHT")
        )

        @Suppress("DEPRECATION")
        @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
        fun knownValues() = knownEntries.toTypedArray()

        /**
         * Searches entries in declaration order, so "RED" yields RED and an undeclared value such
         * as "GREEN" yields UNKNOWN__, as does the string "UNKNOWN__" itself.
         */
        fun safeValueOf(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__

        /**
         * Being a getter, each read builds a new list.
         */
        val knownEntries: List<SectionVariant>
            get() = listOf(COVER_GIRL, DARK_BLUE, DEFAULT, HOUR_BY_HOUR, LIGHT_GREY, LOGO, NEWS_LIVE,
                RED, SCOREBOARD, SPORTMEDIASET, STORY, TGCOM24, TRANSPARENT, VIDEO_HIGHLIGHT)
    }
}
