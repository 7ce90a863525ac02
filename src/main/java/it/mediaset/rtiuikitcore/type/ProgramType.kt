/*
 * Maps the GraphQL ProgramType enum to Kotlin constants, with UNKNOWN__ reserved for raw strings
 * that are not listed.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class ProgramType(val rawValue: String) {
  /**
   * episodio
   */
  EPISODE("EPISODE"),

  EXTRA("EXTRA"),

  /**
   * film
   */
  MOVIE("MOVIE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * These names must match the rawValue of each constant except UNKNOWN__, and they must keep
     * the same order.
     */
    val type: EnumType = EnumType(
      name = "ProgramType",
      values = listOf(
        "EPISODE",
        "EXTRA",
        "MOVIE"
      )
    )

    /**
     * Drops the fallback, leaving three entries: EPISODE, EXTRA and MOVIE.
     */
    val knownEntries: List<ProgramType> = entries.filter { it != UNKNOWN__ }

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues():  Array<ProgramType> = knownEntries.toTypedArray()

    /**
     * Returns UNKNOWN__ for any string that is not an exact rawValue, for example "movie" in
     * lowercase.
     */
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
