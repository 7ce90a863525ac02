/*
 * Maps the GraphQL enum CollectionFlag to Kotlin constants, each carrying its wire string in
 * rawValue. Incoming strings go through safeValueOf, which never throws and falls back to
 * UNKNOWN__ for anything unmatched. knownEntries and the schema descriptor in type both list the
 * sixteen real flags and leave out UNKNOWN__, which serves only as that fallback.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * CollectionFlag enum.
 */

enum class CollectionFlag(
  val rawValue: String
) {
  EXPAND_ITEMS("EXPAND_ITEMS"),

  FIRST_HIGHLIGHTED("FIRST_HIGHLIGHTED"),

  FIXED_WIDTH("FIXED_WIDTH"),

  HIDE_EX_PREMIUM("HIDE_EX_PREMIUM"),

  LIGHT("LIGHT"),

  NO_INTERSPACE("NO_INTERSPACE"),

  SHOW_CARD_LOGO("SHOW_CARD_LOGO"),

  SHOW_CONTENT_PREVIEW("SHOW_CONTENT_PREVIEW"),

  SHOW_LINK("SHOW_LINK"),

  SHOW_LIVE_CLIPS("SHOW_LIVE_CLIPS"),

  SHOW_MY_OPTIONS("SHOW_MY_OPTIONS"),

  SHOW_ONLY_4KHDR("SHOW_ONLY_4KHDR"),

  SHOW_ONLY_4KSDR("SHOW_ONLY_4KSDR"),

  SHOW_ONLY_EX_PREMIUM("SHOW_ONLY_EX_PREMIUM"),

  SHOW_TITLE("SHOW_TITLE"),

  SKIP_ITEM_LIMIT("SKIP_ITEM_LIMIT"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Schema descriptor whose value list mirrors the constants in declaration order, so a flag
     * added above also needs adding here and in knownEntries.
     */
    val type: EnumType = EnumType(
          name = "CollectionFlag",
          values = listOf(
            "EXPAND_ITEMS",
            "FIRST_HIGHLIGHTED",
            "FIXED_WIDTH",
            "HIDE_EX_PREMIUM",
            "LIGHT",
            "NO_INTERSPACE",
            "SHOW_CARD_LOGO",
            "SHOW_CONTENT_PREVIEW",
            "SHOW_LINK",
            "SHOW_LIVE_CLIPS",
            "SHOW_MY_OPTIONS",
            "SHOW_ONLY_4KHDR",
            "SHOW_ONLY_4KSDR",
            "SHOW_ONLY_EX_PREMIUM",
            "SHOW_TITLE",
            "SKIP_ITEM_LIMIT"
          )
        )

    /**
     * Exact, case-sensitive match against every entry: "LIGHT" gives LIGHT, while "light" or an
     * empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CollectionFlag = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    /**
     * The getter builds a fresh list on each read.
     */
    val knownEntries: List<CollectionFlag>
        get() = listOf(
          EXPAND_ITEMS,
          FIRST_HIGHLIGHTED,
          FIXED_WIDTH,
          HIDE_EX_PREMIUM,
          LIGHT,
          NO_INTERSPACE,
          SHOW_CARD_LOGO,
          SHOW_CONTENT_PREVIEW,
          SHOW_LINK,
          SHOW_LIVE_CLIPS,
          SHOW_MY_OPTIONS,
          SHOW_ONLY_4KHDR,
          SHOW_ONLY_4KSDR,
          SHOW_ONLY_EX_PREMIUM,
          SHOW_TITLE,
          SKIP_ITEM_LIMIT
        )

    @Deprecated(
          message = "Use knownEntries instead",
          replaceWith = ReplaceWith("this.knownEntries")
        )
    fun knownValues(): Array<CollectionFlag> = knownEntries.toTypedArray()
  }
}
