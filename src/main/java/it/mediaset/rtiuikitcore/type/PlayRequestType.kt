/*
 * Maps the schema's PlayRequestType enum onto LIVE, RESTART and VOD, with UNKNOWN__ as the
 * fallback; type, knownEntries and knownValues list only the three known values.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class PlayRequestType(
  val rawValue: String
) {
  LIVE(
    "LIVE"
  ),
  RESTART(
    "RESTART"
  ),
  VOD(
    "VOD"
  ),
  UNKNOWN__(
    "UNKNOWN__"
  );

  companion object {
    val type: EnumType = EnumType(
      name = "PlayRequestType",
      values = listOf("LIVE", "RESTART", "VOD")
    )

    val knownEntries: List<PlayRequestType>
      get() = listOf(
        LIVE,
        RESTART,
        VOD
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PlayRequestType> = knownEntries.toTypedArray()

    /**
     * A linear search by exact rawValue, so "vod" returns UNKNOWN__ rather than VOD.
     */
    fun safeValueOf(rawValue: String): PlayRequestType = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
