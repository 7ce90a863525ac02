/*
 * Maps the schema's PlayerRole enum, whose raw values are the single letters A, C, D and P, with
 * UNKNOWN__ as the fallback that type and knownEntries leave out.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class PlayerRole(
  val rawValue: String
) {
  A(
    "A"
  ),
  C(
    "C"
  ),
  D(
    "D"
  ),
  P(
    "P"
  ),
  UNKNOWN__(
    "UNKNOWN__"
  );

  companion object {
    val type: EnumType = EnumType(
      name = "PlayerRole",
      values = listOf("A", "C", "D", "P")
    )

    val knownEntries: List<PlayerRole>
      get() = listOf(
        A,
        C,
        D,
        P
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PlayerRole> = knownEntries.toTypedArray()

    /**
     * Matches exactly, so "a" or "AC" both return UNKNOWN__, while "A" returns A.
     */
    fun safeValueOf(rawValue: String): PlayerRole = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
