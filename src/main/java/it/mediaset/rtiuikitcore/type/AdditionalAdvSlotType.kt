/*
 * Maps the AdditionalAdvSlotType schema enum onto constants, and safeValueOf turns unrecognised
 * raw strings into UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class AdditionalAdvSlotType(val rawValue: String) {
  AD_INCONTENT("AD_INCONTENT"),
  AD_PAUSE("AD_PAUSE"),
  LIVE_SSAI("LIVE_SSAI"),
  L_SHAPE("L_SHAPE"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Holds the four schema names and leaves out UNKNOWN__.
     */
    val type: EnumType = EnumType(
          name = "AdditionalAdvSlotType",
          values = listOf("AD_INCONTENT", "AD_PAUSE", "LIVE_SSAI", "L_SHAPE")
        )

    val knownEntries: List<AdditionalAdvSlotType>
      get() = listOf(
        AD_INCONTENT,
        AD_PAUSE,
        LIVE_SSAI,
        L_SHAPE
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    /**
     * Returns the same four constants as knownEntries, copied into an array.
     */
    fun knownValues(): Array<AdditionalAdvSlotType> = knownEntries.toTypedArray()

    /**
     * Searches all five entries in turn, so "L_SHAPE" matches L_SHAPE while "LSHAPE" yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AdditionalAdvSlotType = entries.find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
