/*
 * Maps the single-value CTAItemFlag schema enum, falling back to UNKNOWN__ for any raw value other
 * than SHOW_ARROW.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class CTAItemFlag(val rawValue: String) {
  SHOW_ARROW("SHOW_ARROW"),
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("CTAItemFlag", listOf("SHOW_ARROW"))

    /**
     * Contains SHOW_ARROW alone; UNKNOWN__ is excluded, just as it is from the schema type.
     */
    val knownEntries: List<CTAItemFlag>
      get() = listOf(
          SHOW_ARROW
      )

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<CTAItemFlag> = knownEntries.toTypedArray()

    /**
     * Returns SHOW_ARROW only for that exact string; "show_arrow" or any other text returns
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CTAItemFlag = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
