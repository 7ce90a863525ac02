/*
 * Kotlin form of the GraphQL CardVariant enum, with eighteen variants plus an UNKNOWN__ fallback.
 * Incoming strings go through safeValueOf, so an unlisted variant becomes UNKNOWN__ instead of
 * causing an error. The EnumType values and knownEntries repeat the eighteen names by hand and
 * must stay in step with the constants.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Each rawValue is the constant's own name, including the numbered SOFT_NEWS_2.
 */
enum class CardVariant(val rawValue: String) {
    EDITORIAL_CONTENT("EDITORIAL_CONTENT"),
    EPG_LIVE("EPG_LIVE"),
    EPG_STATION("EPG_STATION"),
    FOTOLOOK("FOTOLOOK"),
    FULL_WIDTH("FULL_WIDTH"),
    HOUR_BY_HOUR("HOUR_BY_HOUR"),
    LIGHT("LIGHT"),
    MEDIA("MEDIA"),
    PODCAST("PODCAST"),
    POLL("POLL"),
    QUOTE("QUOTE"),
    RADIO("RADIO"),
    RANKING("RANKING"),
    SOFT_NEWS("SOFT_NEWS"),
    SOFT_NEWS_2("SOFT_NEWS_2"),
    SPONSORED_CONTENT("SPONSORED_CONTENT"),
    ULTIMISSIMA("ULTIMISSIMA"),
    ULTIMORA("ULTIMORA"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Names the eighteen schema values; UNKNOWN__ is not among them.
         */
        val type = EnumType(
            name = "CardVariant",
            values = listOf(
                    "EDITORIAL_CONTENT",
                    "EPG_LIVE",
                    "EPG_STATION",
                    "FOTOLOOK",
                    "FULL_WIDTH",
                    "HOUR_BY_HOUR",
                    "LIGHT",
                    "MEDIA",
                    "PODCAST",
                    "POLL",
                    "QUOTE",
                    "RADIO",
                    "RANKING",
                    "SOFT_NEWS",
                    "SOFT_NEWS_2",
                    "SPONSORED_CONTENT",
                    "ULTIMISSIMA",
                    "ULTIMORA"
                )
        )

        /** All values except [UNKNOWN__]. */
        val knownEntries: List<CardVariant>
            get() = listOf(
                EDITORIAL_CONTENT,
                EPG_LIVE,
                EPG_STATION,
                FOTOLOOK,
                FULL_WIDTH,
                HOUR_BY_HOUR,
                LIGHT,
                MEDIA,
                PODCAST,
                POLL,
                QUOTE,
                RADIO,
                RANKING,
                SOFT_NEWS,
                SOFT_NEWS_2,
                SPONSORED_CONTENT,
                ULTIMISSIMA,
                ULTIMORA
            )

        @kotlin.Deprecated(
            message = "Use knownEntries instead",
            replaceWith = kotlin.ReplaceWith("this.knownEntries"),
        )
        /**
         * Builds a fresh array from knownEntries on every call.
         */
        fun knownValues(): kotlin.Array<it.mediaset.rtiuikitcore.type.CardVariant> = knownEntries.toTypedArray()

        /**
         * Because matching is exact, SOFT_NEWS and SOFT_NEWS_2 stay distinct, and "SOFT_NEWS_3"
         * falls through to UNKNOWN__. Each call scans up to nineteen entries.
         */
        fun safeValueOf(rawValue: kotlin.String): CardVariant = CardVariant.entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
