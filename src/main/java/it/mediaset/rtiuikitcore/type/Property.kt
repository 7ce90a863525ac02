/*
 * Maps the GraphQL Property enum to Kotlin constants. Each rawValue equals the constant's own
 * name, and UNKNOWN__ catches values that are not listed.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

enum class Property(val rawValue: String) {
  MEDINF_HBBTV("MEDINF_HBBTV"),

  METEO("METEO"),

  MITELE("MITELE"),

  MPLAY("MPLAY"),

  R101("R101"),

  RADIO105("RADIO105"),

  RMC("RMC"),

  SPORTMEDIASET("SPORTMEDIASET"),

  SPORTMEDIASET_2023("SPORTMEDIASET_2023"),

  SYNDICATION("SYNDICATION"),

  TG5("TG5"),

  TGCOM24("TGCOM24"),

  TGCOM24_2023("TGCOM24_2023"),

  VIRGIN("VIRGIN"),

  WITTYTV("WITTYTV"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * This list names the same 15 values as the constants above it, without UNKNOWN__. Adding a
     * constant means adding its string here too.
     */
    val type: EnumType = EnumType(
      name = "Property",
      values = listOf(
        "MEDINF_HBBTV",
        "METEO",
        "MITELE",
        "MPLAY",
        "R101",
        "RADIO105",
        "RMC",
        "SPORTMEDIASET",
        "SPORTMEDIASET_2023",
        "SYNDICATION",
        "TG5",
        "TGCOM24",
        "TGCOM24_2023",
        "VIRGIN",
        "WITTYTV"
      )
    )

    /**
     * Holds 15 entries: all 16 constants minus UNKNOWN__.
     */
    val knownEntries: List<Property> = entries.filter { it != UNKNOWN__ }

    /**
     * Copies knownEntries into a new array on every call.
     */
    @Deprecated("Use knownEntries instead", ReplaceWith("this.knownEntries"))
    fun knownValues():  Array<Property> = knownEntries.toTypedArray()

    /**
     * Uses a linear search over all 16 entries. An unmatched or differently cased string yields
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String) = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
