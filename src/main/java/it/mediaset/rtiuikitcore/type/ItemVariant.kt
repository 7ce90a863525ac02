/*
 * Maps the GraphQL enum ItemVariant to Kotlin values. UNKNOWN__ catches raw strings outside the
 * four schema values, and type, knownEntries and knownValues all leave it out.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ItemVariant(
  val rawValue: String,
) {
  COVER_GIRL_CONTENT("COVER_GIRL_CONTENT"),
  EDITORIAL_CONTENT("EDITORIAL_CONTENT"),
  REALTIME_CONTENT("REALTIME_CONTENT"),
  SPONSORED_CONTENT("SPONSORED_CONTENT"),
  UNKNOWN__("UNKNOWN__");

  companion object {
    val type: EnumType = EnumType(
        "ItemVariant",
        listOf(
            "COVER_GIRL_CONTENT",
            "EDITORIAL_CONTENT",
            "REALTIME_CONTENT",
            "SPONSORED_CONTENT"
        )
    )

    /**
     * Searches all five entries by exact, case-sensitive rawValue, so "editorial_content" yields
     * UNKNOWN__, as does the literal "UNKNOWN__".
     */
    fun safeValueOf(rawValue: String): ItemVariant = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ItemVariant> = knownEntries.toTypedArray()

    /**
     * The getter builds a new list on every access.
     */
    val knownEntries: List<ItemVariant>
      get() = listOf(
          COVER_GIRL_CONTENT,
          EDITORIAL_CONTENT,
          REALTIME_CONTENT,
          SPONSORED_CONTENT
      )
  }
}
