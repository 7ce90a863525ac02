/*
 * Kotlin form of the GraphQL CardTemplate enum, with nine templates plus an UNKNOWN__ fallback.
 * Each constant's rawValue is its own name. The EnumType and knownEntries both list only the nine
 * server values and must be updated along with the constants.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class CardTemplate(val rawValue: String) {
    ITEM_BIG("ITEM_BIG"),
    ITEM_LIST("ITEM_LIST"),
    ITEM_MINI("ITEM_MINI"),
    ITEM_SMALL("ITEM_SMALL"),
    OPENING_SMALL("OPENING_SMALL"),
    OPENING_SPECIAL("OPENING_SPECIAL"),
    OPENING_STANDARD("OPENING_STANDARD"),
    PLAYER("PLAYER"),
    PLAYER_NOTEXT("PLAYER_NOTEXT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists the nine schema values without UNKNOWN__, so code that walks this list never sees
         * the fallback.
         */
        val type = EnumType(
            name = "CardTemplate",
            values = listOf(
                    "ITEM_BIG",
                    "ITEM_LIST",
                    "ITEM_MINI",
                    "ITEM_SMALL",
                    "OPENING_SMALL",
                    "OPENING_SPECIAL",
                    "OPENING_STANDARD",
                    "PLAYER",
                    "PLAYER_NOTEXT"
                )
        )

        /** All values except [UNKNOWN__]. */
        val knownEntries: List<CardTemplate>
            get() = listOf(
                ITEM_BIG,
                ITEM_LIST,
                ITEM_MINI,
                ITEM_SMALL,
                OPENING_SMALL,
                OPENING_SPECIAL,
                OPENING_STANDARD,
                PLAYER,
                PLAYER_NOTEXT
            )

        @kotlin.Deprecated(
            message = "Use knownEntries instead",
            replaceWith = kotlin.ReplaceWith("this.knownEntries"),
        )
        /**
         * Returns an array copy of knownEntries; it is kept only for callers that still use the
         * deprecated name.
         */
        fun knownValues(): kotlin.Array<it.mediaset.rtiuikitcore.type.CardTemplate> = knownEntries.toTypedArray()

        /**
         * Compares whole strings for equality, not prefixes: "PLAYER_NOTEXT" gives PLAYER_NOTEXT
         * and "PLAYER" gives PLAYER, while "player" gives UNKNOWN__.
         */
        fun safeValueOf(rawValue: kotlin.String): CardTemplate = CardTemplate.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
