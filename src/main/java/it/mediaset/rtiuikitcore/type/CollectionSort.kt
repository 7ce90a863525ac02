/*
 * Maps the GraphQL enum CollectionSort, six orderings plus the UNKNOWN__ fallback, to Kotlin
 * constants carrying their wire string in rawValue. safeValueOf resolves raw strings without
 * throwing, and both type and knownEntries list only the six real orderings.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * CollectionSort enum.
 */

enum class CollectionSort(
  val rawValue: String
) {
  EXPIRATION_ASC("EXPIRATION_ASC"),

  LAST_PUBLISHED_DESC("LAST_PUBLISHED_DESC"),

  MOST_VIEWED_DESC("MOST_VIEWED_DESC"),

  RELEVANCE_DESC("RELEVANCE_DESC"),

  TITLE_ASC("TITLE_ASC"),

  YEAR_DESC("YEAR_DESC"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "CollectionSort",
          values = listOf(
            "EXPIRATION_ASC",
            "LAST_PUBLISHED_DESC",
            "MOST_VIEWED_DESC",
            "RELEVANCE_DESC",
            "TITLE_ASC",
            "YEAR_DESC"
          )
        )

    /**
     * "TITLE_ASC" yields TITLE_ASC, while a string matching no constant, such as "TITLE_DESC",
     * yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CollectionSort = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<CollectionSort>
        get() = listOf(
          EXPIRATION_ASC,
          LAST_PUBLISHED_DESC,
          MOST_VIEWED_DESC,
          RELEVANCE_DESC,
          TITLE_ASC,
          YEAR_DESC
        )

    @Deprecated(
          message = "Use knownEntries instead",
          replaceWith = ReplaceWith("this.knownEntries")
        )
    /**
     * Copies knownEntries into a new array on each call.
     */
    fun knownValues(): Array<CollectionSort> = knownEntries.toTypedArray()
  }
}
