/*
 * Turns the display variant of a navigation, received as a raw string, into a constant. Values the
 * schema does not declare fall back to UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.ReplaceWith

/**
 * Variante di visualizzazione da applicare a una navigazione
 */
enum class NavVariant(
  val rawValue: String
) {
  /**
   * Navigazione di tipo collapsible
   */
  COLLAPSIBLE("COLLAPSIBLE"),
  /**
   * This is the catch-all for unrecognised strings, so it is absent from the EnumType list and
   * from knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NavVariant", listOf("COLLAPSIBLE"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<NavVariant> = knownEntries.toTypedArray()

    val knownEntries: List<NavVariant>
      get() = listOf(COLLAPSIBLE)

    /**
     * The search scans every entry, including UNKNOWN__. For example, "EXPANDED" finds no match
     * and returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NavVariant = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
