/*
 * Maps the GraphQL enum CollectionLayout (GRID, LISTING, SLIDER) to Kotlin constants that keep
 * their wire string in rawValue, with UNKNOWN__ as the non-throwing fallback of safeValueOf.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * CollectionLayout enum.
 */

enum class CollectionLayout(
  val rawValue: String
) {
  GRID("GRID"),

  LISTING("LISTING"),

  SLIDER("SLIDER"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
          name = "CollectionLayout",
          values = listOf("GRID", "LISTING", "SLIDER")
        )

    /**
     * "SLIDER" gives SLIDER, but "Slider" gives UNKNOWN__, since matching is exact.
     */
    fun safeValueOf(rawValue: String): CollectionLayout = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<CollectionLayout>
        get() = listOf(
          GRID,
          LISTING,
          SLIDER
        )

    @Deprecated(
          message = "Use knownEntries instead",
          replaceWith = ReplaceWith("this.knownEntries")
        )
    fun knownValues(): Array<CollectionLayout> = knownEntries.toTypedArray()
  }
}
