/*
 * Maps the ActionId schema enum onto Kotlin constants; safeValueOf converts raw strings and falls
 * back to UNKNOWN__ for anything unmatched.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ActionId(val rawValue: String) {
  LIKING_WIDGET_MODAL("LIKING_WIDGET_MODAL"),
  LIVE_CLIPS("LIVE_CLIPS"),
  SCROLL("SCROLL"),
  STATIONS("STATIONS"),
  TYPEFORM_MODAL("TYPEFORM_MODAL"),
  VOTING_WIDGET_MODAL("VOTING_WIDGET_MODAL"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Declares only the six schema values; UNKNOWN__ is excluded.
     */
    val type: EnumType = EnumType(
          name = "ActionId",
          values = listOf(
            "LIKING_WIDGET_MODAL",
            "LIVE_CLIPS",
            "SCROLL",
            "STATIONS",
            "TYPEFORM_MODAL",
            "VOTING_WIDGET_MODAL"
          )
        )

    /**
     * The getter builds a fresh list on each access, holding every constant except UNKNOWN__.
     */
    val knownEntries: List<ActionId>
      get() = listOf(
        LIKING_WIDGET_MODAL,
        LIVE_CLIPS,
        SCROLL,
        STATIONS,
        TYPEFORM_MODAL,
        VOTING_WIDGET_MODAL
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<ActionId> = knownEntries.toTypedArray()

    /**
     * Compares rawValue exactly, so "SCROLL" returns SCROLL while "Scroll" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ActionId = entries.find {
            it.rawValue == rawValue
        } ?: UNKNOWN__
  }
}
