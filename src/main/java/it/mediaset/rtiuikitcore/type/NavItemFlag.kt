/*
 * Gives the GraphQL enum of navigation item flags a Kotlin form, turning raw server strings into
 * constants with UNKNOWN__ as the fallback.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.ReplaceWith

/**
 * Ulteriori flag per caratterizzare le voci di navigazione
 */
enum class NavItemFlag(
  val rawValue: String
) {
  SHOW_MORE("SHOW_MORE"),
  /**
   * UNKNOWN__ is left out of both the schema list and knownEntries.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NavItemFlag", listOf("SHOW_MORE"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<NavItemFlag> = knownEntries.toTypedArray()

    val knownEntries: List<NavItemFlag>
      get() = listOf(SHOW_MORE)

    /**
     * The match is exact and case-sensitive, so "show_more" resolves to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NavItemFlag = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
