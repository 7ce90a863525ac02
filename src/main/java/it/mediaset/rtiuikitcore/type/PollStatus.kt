/*
 * Maps the schema's PollStatus enum onto CLOSED and OPEN, with UNKNOWN__ as the fallback; type,
 * knownEntries and knownValues list only the two known values.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class PollStatus(
  val rawValue: String
) {
  CLOSED(
    "CLOSED"
  ),
  OPEN(
    "OPEN"
  ),
  UNKNOWN__(
    "UNKNOWN__"
  );

  companion object {
    val type: EnumType = EnumType(
      name = "PollStatus",
      values = listOf("CLOSED", "OPEN")
    )

    val knownEntries: List<PollStatus>
      get() = listOf(
        CLOSED,
        OPEN
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PollStatus> = knownEntries.toTypedArray()

    /**
     * Matches rawValue exactly, so "open" returns UNKNOWN__ rather than OPEN.
     */
    fun safeValueOf(rawValue: String): PollStatus = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
