/*
 * Lists ten image placements as constants, each carrying its schema raw value, plus UNKNOWN__ for
 * any raw value not listed.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ImagePlacement(
  val rawValue: String) {
  BOTTOM("BOTTOM"),
  LANDSCAPE("LANDSCAPE"),
  LEFT("LEFT"),
  LEFT_16_9("LEFT_16_9"),
  LEFT_1_1("LEFT_1_1"),
  LEFT_VERTICAL("LEFT_VERTICAL"),
  RIGHT("RIGHT"),
  RIGHT_16_9("RIGHT_16_9"),
  RIGHT_1_1("RIGHT_1_1"),
  RIGHT_VERTICAL("RIGHT_VERTICAL"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    /**
     * Holds the same ten constants, in the same order as the EnumType names, and leaves out
     * UNKNOWN__. It returns a new list on each read.
     */
    val knownEntries: List<ImagePlacement>
      get() = listOf(
          BOTTOM,
          LANDSCAPE,
          LEFT,
          LEFT_16_9,
          LEFT_1_1,
          LEFT_VERTICAL,
          RIGHT,
          RIGHT_16_9,
          RIGHT_1_1,
          RIGHT_VERTICAL
        )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ImagePlacement> = knownEntries.toTypedArray()
    /**
     * Its names must stay equal to the rawValue strings, or safeValueOf will map schema values to
     * UNKNOWN__.
     */
    val type: EnumType = EnumType(
          "ImagePlacement",
          listOf("BOTTOM","LANDSCAPE","LEFT","LEFT_16_9","LEFT_1_1","LEFT_VERTICAL","RIGHT","RIGHT_16_9","RIGHT_1_1","RIGHT_VERTICAL")
        )

    /**
     * Compares rawValue exactly, so "LEFT_1_1" gives LEFT_1_1, while "left_1_1" or "TOP" gives
     * UNKNOWN__ rather than throwing, as valueOf would.
     */
    fun safeValueOf(rawValue: String): ImagePlacement = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
