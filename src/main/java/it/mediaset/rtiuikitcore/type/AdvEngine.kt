/*
 * Maps the AdvEngine schema enum onto Kotlin constants, with UNKNOWN__ absorbing raw strings that
 * match no constant.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class AdvEngine(val rawValue: String) {
  FREEWHEEL("FREEWHEEL"),
  GPT("GPT"),
  GPT_OUTBRAIN_CYCLE("GPT_OUTBRAIN_CYCLE"),
  IMA("IMA"),
  OUTBRAIN("OUTBRAIN"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Registers only the five schema names; UNKNOWN__ stays out.
     */
    val type: EnumType = EnumType(
          name = "AdvEngine",
          values = listOf(
            "FREEWHEEL",
            "GPT",
            "GPT_OUTBRAIN_CYCLE",
            "IMA",
            "OUTBRAIN"
          )
        )

    /**
     * Rebuilt on each read, in declaration order, without UNKNOWN__.
     */
    val knownEntries: List<AdvEngine>
      get() = listOf(
        FREEWHEEL,
        GPT,
        GPT_OUTBRAIN_CYCLE,
        IMA,
        OUTBRAIN
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<AdvEngine> = knownEntries.toTypedArray()

    /**
     * Matches exactly, so "GPT" gives GPT rather than GPT_OUTBRAIN_CYCLE, and "gpt" gives
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AdvEngine = entries.find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
