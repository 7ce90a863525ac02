/*
 * Lists image engine codes as constants, each carrying its schema raw value, with UNKNOWN__ as a
 * fallback. knownEntries and the EnumType both hold the same fourteen codes and leave out
 * UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

enum class ImageEngine(
  val rawValue: String) {
  by("by"),
  cu("cu"),
  custom("custom"),
  kn("kn"),
  ma("ma"),
  mc("mc"),
  mk("mk"),
  ml("ml"),
  mp("mp"),
  mpprod("mpprod"),
  ms("ms"),
  mse("mse"),
  mst("mst"),
  nn("nn"),
  UNKNOWN__("UNKNOWN__");
  companion object {
    /**
     * Builds a new list on every access.
     */
    val knownEntries: List<ImageEngine>
      get() = listOf(
          by,
          cu,
          custom,
          kn,
          ma,
          mc,
          mk,
          ml,
          mp,
          mpprod,
          ms,
          mse,
          mst,
          nn
        )

    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues(): Array<ImageEngine> = knownEntries.toTypedArray()
    val type: EnumType = EnumType(
          "ImageEngine",
          listOf("by","cu","custom","kn","ma","mc","mk","ml","mp","mpprod","ms","mse","mst","nn")
        )

    /**
     * Scans all entries, UNKNOWN__ included, for an exact, case-sensitive match. For example, "MA"
     * matches nothing and yields UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ImageEngine = entries.firstOrNull { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
