/*
 * Maps the GraphQL enum PageFlag to Kotlin. UNKNOWN__ absorbs raw values this client does not
 * recognise.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

public enum class PageFlag(
  public val rawValue: String,
) {
  HIDE_TOP_BAR("HIDE_TOP_BAR"),
  UNKNOWN__("UNKNOWN__"),
  ;

  public companion object {
    public val knownEntries: List<PageFlag>
      get() = listOf(
    HIDE_TOP_BAR
    )

    /**
     * The schema enum lists only HIDE_TOP_BAR, so UNKNOWN__ stays client-side.
     */
    public val type: EnumType = EnumType("PageFlag", listOf("HIDE_TOP_BAR"))

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries"),
    )
    public fun knownValues(): Array<PageFlag> = knownEntries.toTypedArray()

    /**
     * Searches entries linearly, for example "OTHER" finds no match and yields UNKNOWN__.
     */
    public fun safeValueOf(rawValue: String): PageFlag = PageFlag.entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
