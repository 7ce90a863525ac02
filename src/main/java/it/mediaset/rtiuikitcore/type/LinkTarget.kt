/*
 * Maps the GraphQL enum LinkTarget's BLANK and SELF to Kotlin values. safeValueOf returns the
 * fallback UNKNOWN__ for any other raw string, and the type and knownEntries leave that fallback
 * out.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class LinkTarget(
  val rawValue: String,
) {
  BLANK("BLANK"),
  SELF("SELF"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType("LinkTarget", listOf("BLANK", "SELF"))

    /**
     * The comparison is exact and case-sensitive, so "self" gives UNKNOWN__ rather than SELF.
     */
    fun safeValueOf(rawValue: String): LinkTarget = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<LinkTarget> = knownEntries.toTypedArray()

    val knownEntries: List<LinkTarget>
      get() = listOf(
          BLANK,
          SELF
      )
  }
}
