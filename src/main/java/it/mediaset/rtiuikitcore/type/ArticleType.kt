/*
 * Maps the ArticleType schema enum to Kotlin entries, with UNKNOWN__ standing in for any raw value
 * not listed here.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ArticleType(val rawValue: String) {
  ARTICLE("ARTICLE"),
  HOUR_BY_HOUR("HOUR_BY_HOUR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("ArticleType", listOf(
        "ARTICLE",
        "HOUR_BY_HOUR"
    ))

    /**
     * Holds only ARTICLE and HOUR_BY_HOUR, the same values as the schema type, and is rebuilt on
     * each access.
     */
    val knownEntries: List<ArticleType>
      get() = listOf(
          ARTICLE,
          HOUR_BY_HOUR
      )

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<ArticleType> = knownEntries.toTypedArray()

    /**
     * Exact, case-sensitive match on rawValue: "HOUR_BY_HOUR" gives HOUR_BY_HOUR, while "ARTICLE "
     * with a trailing space gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ArticleType = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
