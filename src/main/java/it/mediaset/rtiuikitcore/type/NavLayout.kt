package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.ReplaceWith

/**
 * Layout delle voci di navigazione
 */
enum class NavLayout(
  val rawValue: String
) {
  /**
   * Layout di dimensione ridotta
   */
  SMALL("SMALL"),
  /**
   * Indica la presenza di tabs e sotto selezione
   */
  TABS_WITH_SUB_SELECTOR("TABS_WITH_SUB_SELECTOR"),
  /**
   * Fallback only; never listed among knownEntries or the schema values.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The value list must stay in step with knownEntries, which excludes UNKNOWN__.
     */
    val type: EnumType = EnumType("NavLayout", listOf("SMALL", "TABS_WITH_SUB_SELECTOR"))

    @Deprecated(message = "Use knownEntries instead", replaceWith = ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<NavLayout> = knownEntries.toTypedArray()

    val knownEntries: List<NavLayout>
      get() = listOf(SMALL, TABS_WITH_SUB_SELECTOR)

    /**
     * Unrecognised layouts such as a new server value fall back to UNKNOWN__ rather than failing.
     */
    fun safeValueOf(rawValue: String): NavLayout = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
