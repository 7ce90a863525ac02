/*
 * Maps the GraphQL CardFlag enum to Kotlin constants, each holding the exact server string in
 * rawValue, with UNKNOWN__ as the fallback for strings not listed here. The companion holds the
 * schema EnumType, the known-entry list and safeValueOf, which turns a raw string into a constant.
 * A new flag must be added to the constants, the EnumType values and knownEntries, since all three
 * are written out by hand.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * rawValue equals the constant name for every entry, so the string read or sent is the name
 * itself.
 */
enum class CardFlag(val rawValue: String) {
    AUTOPLAY("AUTOPLAY"),
    BORDER("BORDER"),
    FORCE_SHOW_TITLE("FORCE_SHOW_TITLE"),
    GALLERY("GALLERY"),
    HIGHLIGHT("HIGHLIGHT"),
    LIVESTREAM("LIVESTREAM"),
    REALTIME("REALTIME"),
    SELECTED("SELECTED"),
    SHOW_CTA_FULL_WIDTH("SHOW_CTA_FULL_WIDTH"),
    SHOW_LIVE_UPDATES("SHOW_LIVE_UPDATES"),
    SHOW_RELATED("SHOW_RELATED"),
    SHOW_RELATED_IMAGE("SHOW_RELATED_IMAGE"),
    TRENDING("TRENDING"),
    VIDEO("VIDEO"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Its values list leaves out UNKNOWN__, so it names only the fourteen server strings.
         */
        val type = EnumType(
            name = "CardFlag",
            values = listOf(
                    "AUTOPLAY",
                    "BORDER",
                    "FORCE_SHOW_TITLE",
                    "GALLERY",
                    "HIGHLIGHT",
                    "LIVESTREAM",
                    "REALTIME",
                    "SELECTED",
                    "SHOW_CTA_FULL_WIDTH",
                    "SHOW_LIVE_UPDATES",
                    "SHOW_RELATED",
                    "SHOW_RELATED_IMAGE",
                    "TRENDING",
                    "VIDEO"
                )
        )

        /** All values except [UNKNOWN__]. */
        val knownEntries: List<CardFlag>
            get() = listOf(
                AUTOPLAY,
                BORDER,
                FORCE_SHOW_TITLE,
                GALLERY,
                HIGHLIGHT,
                LIVESTREAM,
                REALTIME,
                SELECTED,
                SHOW_CTA_FULL_WIDTH,
                SHOW_LIVE_UPDATES,
                SHOW_RELATED,
                SHOW_RELATED_IMAGE,
                TRENDING,
                VIDEO
            )

        @kotlin.Deprecated(
            message = "Use knownEntries instead",
            replaceWith = kotlin.ReplaceWith("this.knownEntries"),
        )
        fun knownValues(): kotlin.Array<it.mediaset.rtiuikitcore.type.CardFlag> = knownEntries.toTypedArray()

        /**
         * This is a case-sensitive match on rawValue across all entries: "VIDEO" gives VIDEO,
         * while "video" or a value this build does not list gives UNKNOWN__, so it never throws
         * the way valueOf does.
         */
        fun safeValueOf(rawValue: kotlin.String): CardFlag = CardFlag.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
