/*
 * Maps the schema's PlayerAdvEngine enum onto FREEWHEEL and IMA, with UNKNOWN__ as the fallback;
 * type, knownEntries and knownValues list only the two known values.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class PlayerAdvEngine(
  val rawValue: String
) {
  FREEWHEEL(
    "FREEWHEEL"
  ),
  IMA(
    "IMA"
  ),
  UNKNOWN__(
    "UNKNOWN__"
  );

  companion object {
    val type: EnumType = EnumType(
      name = "PlayerAdvEngine",
      values = listOf("FREEWHEEL", "IMA")
    )

    val knownEntries: List<PlayerAdvEngine>
      get() = listOf(
        FREEWHEEL,
        IMA
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<PlayerAdvEngine> = knownEntries.toTypedArray()

    /**
     * Matches rawValue exactly, so "ima" returns UNKNOWN__ and "IMA" returns IMA.
     */
    fun safeValueOf(rawValue: String): PlayerAdvEngine = entries.find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
