/*
 * Gives the widget type of a navigation a Kotlin form. Raw strings map to constants, and any
 * unknown string becomes UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.ReplaceWith

/**
 * Tipologia del widget.
 */
enum class NavWidgetType(
  val rawValue: String
) {
  /**
   * Widget meteo
   */
  METEO("METEO"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The schema-facing list names METEO alone, matching knownEntries.
     */
    val type: EnumType = EnumType("NavWidgetType", listOf("METEO"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<NavWidgetType> = knownEntries.toTypedArray()

    val knownEntries: List<NavWidgetType>
      get() = listOf(METEO)

    /**
     * A case-sensitive comparison over all entries, so "meteo" yields UNKNOWN__ rather than METEO.
     */
    fun safeValueOf(rawValue: String): NavWidgetType = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
