/*
 * Maps the GraphQL Position enum to Kotlin constants, with UNKNOWN__ as the fallback for raw
 * strings that this client does not list.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class Position(val rawValue: String) {
  /**
   * after
   */
  AFTER("AFTER"),

  /**
   * before
   */
  BEFORE("BEFORE"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
      name = "Position",
      values = listOf(
        "AFTER",
        "BEFORE"
      )
    )

    val knownEntries: List<Position> = entries.filter { it != UNKNOWN__ }

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues():  Array<Position> = knownEntries.toTypedArray()

    /**
     * The match on rawValue is exact and case-sensitive, so "AFTER" gives AFTER but "after" or a
     * new server value gives UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
