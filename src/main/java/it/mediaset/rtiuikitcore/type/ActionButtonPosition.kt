/*
 * Maps the ActionButtonPosition schema enum onto Kotlin constants, with UNKNOWN__ catching raw
 * strings that match nothing.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ActionButtonPosition(val rawValue: String) {
  BOTTOM_RIGHT("BOTTOM_RIGHT"),
  BOTTOM_STICKY("BOTTOM_STICKY"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Lists only the two schema values; UNKNOWN__ is left out.
     */
    val type: EnumType = EnumType(
          name = "ActionButtonPosition",
          values = listOf("BOTTOM_RIGHT", "BOTTOM_STICKY")
        )

    val knownEntries: List<ActionButtonPosition>
      get() = listOf(
        BOTTOM_RIGHT,
        BOTTOM_STICKY
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<ActionButtonPosition> = knownEntries.toTypedArray()

    /**
     * Checks every entry for an exact, case-sensitive match, so "bottom_right" yields UNKNOWN__,
     * and so does the literal "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): ActionButtonPosition = entries.find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
