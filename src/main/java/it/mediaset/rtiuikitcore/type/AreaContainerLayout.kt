/*
 * Maps the AreaContainerLayout schema enum to Kotlin entries, with UNKNOWN__ catching any raw
 * value the client does not list.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class AreaContainerLayout(val rawValue: String) {
  FULL_WIDTH("FULL_WIDTH"),
  MAIN_WITH_NONSTICKY_STICKY_SIDEBAR("MAIN_WITH_NONSTICKY_STICKY_SIDEBAR"),
  MAIN_WITH_SIDEBAR("MAIN_WITH_SIDEBAR"),
  /**
   * UNKNOWN__ is only a fallback, so it is left out of the schema type's values and out of
   * knownEntries.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("AreaContainerLayout", listOf(
        "FULL_WIDTH",
        "MAIN_WITH_NONSTICKY_STICKY_SIDEBAR",
        "MAIN_WITH_SIDEBAR"
    ))

    /**
     * Returns a new list on each access, holding the three schema values but not UNKNOWN__.
     */
    val knownEntries: List<AreaContainerLayout>
      get() = listOf(
          FULL_WIDTH,
          MAIN_WITH_NONSTICKY_STICKY_SIDEBAR,
          MAIN_WITH_SIDEBAR
      )

    @Deprecated(
        message = "Use knownEntries instead",
        replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<AreaContainerLayout> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly against every entry: "MAIN_WITH_SIDEBAR" gives MAIN_WITH_SIDEBAR,
     * while "main_with_sidebar" or an empty string gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): AreaContainerLayout = entries.firstOrNull {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
