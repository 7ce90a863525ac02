package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.ReplaceWith

/**
 * Tipi di layout per le voci di navigazione
 */
enum class NavItemLayout(
  val rawValue: String
) {
  /**
   * Indica una voce di navigazione di tipo tag
   */
  TAG("TAG"),
  /**
   * UNKNOWN__ is a client fallback and is left out of the schema type's value list.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("NavItemLayout", listOf("TAG"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<NavItemLayout> = knownEntries.toTypedArray()

    val knownEntries: List<NavItemLayout>
      get() = listOf(TAG)

    /**
     * Lookup is exact and case sensitive; "tag" would become UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): NavItemLayout = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
