/*
 * Defines the GraphQL CollectionTemplate enum as Kotlin constants, each carrying the exact wire
 * string in rawValue. The companion object holds three parallel views of that value set: the
 * Apollo EnumType descriptor with plain strings, knownEntries with the constants minus UNKNOWN__,
 * and the compiler-generated entries, which includes UNKNOWN__. Incoming strings are turned into
 * constants through safeValueOf, which scans entries and falls back to UNKNOWN__ instead of
 * throwing the way valueOf would. The string lists are written out by hand, so adding or renaming
 * a constant means editing type.values and knownEntries as well.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * Collection Template
 */
enum class CollectionTemplate(val rawValue: String) {
    /**
     * safeValueOf compares incoming strings against rawValue, not against the constant name, so
     * the string passed to each constructor is what has to match the server value.
     */
    ARTICLE("ARTICLE"),
    BILLBOARD("BILLBOARD"),
    BREAKING_NEWS_SPECIAL("BREAKING_NEWS_SPECIAL"),
    BREAKING_NEWS_STANDARD("BREAKING_NEWS_STANDARD"),
    CALENDAR("CALENDAR"),
    CARD_IMAGE_TOP("CARD_IMAGE_TOP"),
    CATCHUP("CATCHUP"),
    CHARACTER("CHARACTER"),
    CTV_LANDING("CTV_LANDING"),
    DIGEST("DIGEST"),
    EPG("EPG"),
    FAQ("FAQ"),
    FULL_WIDTH("FULL_WIDTH"),
    GALLERY("GALLERY"),
    INLINE("INLINE"),
    /**
     * Suffixed forms are separate constants with no fallback between them: "ITEM_BIG_X1" resolves
     * to ITEM_BIG_X1, and a string such as "ITEM_BIG_X5" resolves to UNKNOWN__, not to ITEM_BIG.
     */
    ITEM_BIG("ITEM_BIG"),
    ITEM_BIG_WITH_ITEM_MINI_X2("ITEM_BIG_WITH_ITEM_MINI_X2"),
    ITEM_BIG_WITH_ITEM_MINI_X4("ITEM_BIG_WITH_ITEM_MINI_X4"),
    ITEM_BIG_X1("ITEM_BIG_X1"),
    ITEM_BIG_X2("ITEM_BIG_X2"),
    ITEM_BIG_X2_WITH_ITEM_MINI_X2("ITEM_BIG_X2_WITH_ITEM_MINI_X2"),
    ITEM_BIG_X3("ITEM_BIG_X3"),
    ITEM_LIST("ITEM_LIST"),
    ITEM_MINI("ITEM_MINI"),
    ITEM_MINI_X1("ITEM_MINI_X1"),
    ITEM_MINI_X2("ITEM_MINI_X2"),
    ITEM_MINI_X3("ITEM_MINI_X3"),
    ITEM_SMALL("ITEM_SMALL"),
    ITEM_SMALL_X3("ITEM_SMALL_X3"),
    ITEM_SMALL_X4("ITEM_SMALL_X4"),
    ITEM_SMALL_X8("ITEM_SMALL_X8"),
    KEYFRAME("KEYFRAME"),
    KEYFRAME_NOTEXT("KEYFRAME_NOTEXT"),
    LIVE("LIVE"),
    MATCH("MATCH"),
    MATCH_REPORT("MATCH_REPORT"),
    MEDIA("MEDIA"),
    NAV("NAV"),
    NAV_LINEUPS("NAV_LINEUPS"),
    OPENING_SMALL("OPENING_SMALL"),
    OPENING_SMALL_WITH_ITEM_BIG("OPENING_SMALL_WITH_ITEM_BIG"),
    OPENING_SMALL_WITH_ITEM_BIG_X1("OPENING_SMALL_WITH_ITEM_BIG_X1"),
    OPENING_SMALL_WITH_ITEM_BIG_X2("OPENING_SMALL_WITH_ITEM_BIG_X2"),
    OPENING_SMALL_WITH_ITEM_MINI_X2("OPENING_SMALL_WITH_ITEM_MINI_X2"),
    OPENING_SPECIAL("OPENING_SPECIAL"),
    OPENING_STANDARD("OPENING_STANDARD"),
    OPENING_STANDARD_WITH_ITEM_BIG_X2("OPENING_STANDARD_WITH_ITEM_BIG_X2"),
    OPENING_STANDARD_WITH_ITEM_MINI_X4("OPENING_STANDARD_WITH_ITEM_MINI_X4"),
    OPTIONS("OPTIONS"),
    PLAYLIST("PLAYLIST"),
    POSTER("POSTER"),
    PRIMETIME("PRIMETIME"),
    SCHEDULE("SCHEDULE"),
    SCHEDULE_HIGHLIGHT("SCHEDULE_HIGHLIGHT"),
    SQUARED("SQUARED"),
    STATION("STATION"),
    STOCK("STOCK"),
    TEAM("TEAM"),
    TIMELINE("TIMELINE"),
    VIDEO_BRANDED("VIDEO_BRANDED"),
    VIDEO_BRANDED_CAROUSEL("VIDEO_BRANDED_CAROUSEL"),
    VIDEO_HIGHLIGHT("VIDEO_HIGHLIGHT"),
    VIDEO_PREVIEW("VIDEO_PREVIEW"),
    VIDEO_RELATED("VIDEO_RELATED"),
    /**
     * Auto generated constant for unknown enum values
     */
    UNKNOWN__("UNKNOWN__")
    /**
     * UNKNOWN__ is still part of entries, so safeValueOf can return it, but it is left out of both
     * type.values and knownEntries.
     */
    ;

    /**
     * entries is generated from the constant list, while type.values and knownEntries are literal
     * lists that do not follow changes to the constants by themselves.
     */
    companion object {
        /**
         * Holds the 64 raw strings in the same order as the constants, without "UNKNOWN__".
         */
        val type: EnumType = EnumType(
          name = "CollectionTemplate",
          values = listOf("ARTICLE", "BILLBOARD", "BREAKING_NEWS_SPECIAL",
              "BREAKING_NEWS_STANDARD", "CALENDAR", "CARD_IMAGE_TOP", "CATCHUP",
              "CHARACTER", "CTV_LANDING", "DIGEST", "EPG", "FAQ", "FULL_WIDTH",
              "GALLERY", "INLINE", "ITEM_BIG", "ITEM_BIG_WITH_ITEM_MINI_X2",
              "ITEM_BIG_WITH_ITEM_MINI_X4", "ITEM_BIG_X1", "ITEM_BIG_X2",
              "ITEM_BIG_X2_WITH_ITEM_MINI_X2", "ITEM_BIG_X3", "ITEM_LIST",
              "ITEM_MINI", "ITEM_MINI_X1", "ITEM_MINI_X2", "ITEM_MINI_X3",
              "ITEM_SMALL", "ITEM_SMALL_X3", "ITEM_SMALL_X4", "ITEM_SMALL_X8",
              "KEYFRAME", "KEYFRAME_NOTEXT", "LIVE", "MATCH", "MATCH_REPORT",
              "MEDIA", "NAV", "NAV_LINEUPS", "OPENING_SMALL", "OPENING_SMALL_WITH_ITEM_BIG",
              "OPENING_SMALL_WITH_ITEM_BIG_X1", "OPENING_SMALL_WITH_ITEM_BIG_X2",
              "OPENING_SMALL_WITH_ITEM_MINI_X2", "OPENING_SPECIAL",
              "OPENING_STANDARD", "OPENING_STANDARD_WITH_ITEM_BIG_X2",
              "OPENING_STANDARD_WITH_ITEM_MINI_X4", "OPTIONS", "PLAYLIST",
              "POSTER", "PRIMETIME", "SCHEDULE", "SCHEDULE_HIGHLIGHT", "SQUARED",
              "STATION", "STOCK", "TEAM", "TIMELINE", "VIDEO_BRANDED",
              "VIDEO_BRANDED_CAROUSEL", "VIDEO_HIGHLIGHT", "VIDEO_PREVIEW",
              "VIDEO_RELATED")
        )

        /**
         * All known enum types, excluding [UNKNOWN__].
         */
        val knownEntries: List<CollectionTemplate>
            get() = listOf(
                ARTICLE,
                BILLBOARD,
                BREAKING_NEWS_SPECIAL,
                BREAKING_NEWS_STANDARD,
                CALENDAR,
                CARD_IMAGE_TOP,
                CATCHUP,
                CHARACTER,
                CTV_LANDING,
                DIGEST,
                EPG,
                FAQ,
                FULL_WIDTH,
                GALLERY,
                INLINE,
                ITEM_BIG,
                ITEM_BIG_WITH_ITEM_MINI_X2,
                ITEM_BIG_WITH_ITEM_MINI_X4,
                ITEM_BIG_X1,
                ITEM_BIG_X2,
                ITEM_BIG_X2_WITH_ITEM_MINI_X2,
                ITEM_BIG_X3,
                ITEM_LIST,
                ITEM_MINI,
                ITEM_MINI_X1,
                ITEM_MINI_X2,
                ITEM_MINI_X3,
                ITEM_SMALL,
                ITEM_SMALL_X3,
                ITEM_SMALL_X4,
                ITEM_SMALL_X8,
                KEYFRAME,
                KEYFRAME_NOTEXT,
                LIVE,
                MATCH,
                MATCH_REPORT,
                MEDIA,
                NAV,
                NAV_LINEUPS,
                OPENING_SMALL,
                OPENING_SMALL_WITH_ITEM_BIG,
                OPENING_SMALL_WITH_ITEM_BIG_X1,
                OPENING_SMALL_WITH_ITEM_BIG_X2,
                OPENING_SMALL_WITH_ITEM_MINI_X2,
                OPENING_SPECIAL,
                OPENING_STANDARD,
                OPENING_STANDARD_WITH_ITEM_BIG_X2,
                OPENING_STANDARD_WITH_ITEM_MINI_X4,
                OPTIONS,
                PLAYLIST,
                POSTER,
                PRIMETIME,
                SCHEDULE,
                SCHEDULE_HIGHLIGHT,
                SQUARED,
                STATION,
                STOCK,
                TEAM,
                TIMELINE,
                VIDEO_BRANDED,
                VIDEO_BRANDED_CAROUSEL,
                VIDEO_HIGHLIGHT,
                VIDEO_PREVIEW,
                VIDEO_RELATED)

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
         * Copies knownEntries into a new array on each call, and the knownEntries getter itself
         * builds a new list on each access, so every call allocates two collections.
         */
        fun knownValues(): Array<CollectionTemplate> = knownEntries.toTypedArray()

        /**
         * Scans all 65 entries in declaration order and returns the first constant whose rawValue
         * equals the argument with case-sensitive String equality. For example, "EPG" gives EPG,
         * while "epg" or an empty string matches nothing and gives UNKNOWN__. The literal
         * "UNKNOWN__" also matches the fallback constant directly.
         */
        fun safeValueOf(rawValue: String): CollectionTemplate = entries.find { it.rawValue ==
            rawValue } ?: UNKNOWN__
    }
}
