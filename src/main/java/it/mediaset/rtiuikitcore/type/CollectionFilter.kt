/*
 * Maps the GraphQL enum CollectionFilter to Kotlin constants that hold their wire string in
 * rawValue; safeValueOf turns raw strings back into constants without throwing, falling back to
 * UNKNOWN__.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType

/**
 * CollectionFilter enum.
 */

enum class CollectionFilter(
  val rawValue: String
) {
  AUDIO_ORIG("AUDIO_ORIG"),

  SUBTITLES_ESP("SUBTITLES_ESP"),

  SUBTITLES_ITA("SUBTITLES_ITA"),

  SUBTITLES_ORIG("SUBTITLES_ORIG"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * UNKNOWN__ is absent from this schema value list and from knownEntries, because it is a
     * client-side fallback and not a schema value.
     */
    val type: EnumType = EnumType(
          name = "CollectionFilter",
          values = listOf("AUDIO_ORIG", "SUBTITLES_ESP", "SUBTITLES_ITA", "SUBTITLES_ORIG")
        )

    fun safeValueOf(rawValue: String): CollectionFilter = entries.find { it.rawValue == rawValue } ?: UNKNOWN__

    val knownEntries: List<CollectionFilter>
        get() = listOf(
          AUDIO_ORIG,
          SUBTITLES_ESP,
          SUBTITLES_ITA,
          SUBTITLES_ORIG
        )

    @Deprecated(
          message = "Use knownEntries instead",
          replaceWith = ReplaceWith("this.knownEntries")
        )
    fun knownValues(): Array<CollectionFilter> = knownEntries.toTypedArray()
  }
}
