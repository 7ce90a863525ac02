/*
 * Maps the schema's Platform enum to Kotlin constants whose rawValue equals each constant's name.
 * UNKNOWN__ catches any string the client does not list. The companion offers the Apollo EnumType
 * descriptor, the knownEntries list and the deprecated knownValues array, and none of them
 * includes UNKNOWN__. Incoming strings go through safeValueOf, which does not throw on an unlisted
 * string and returns UNKNOWN__ for it instead.
 */
package it.mediaset.rtiuikitcore.type

import com.apollographql.apollo.api.EnumType
import kotlin.collections.listOf

/**
 * rawValue is the exact string exchanged with the schema, and safeValueOf compares it
 * case-sensitively, so "web" does not match WEB.
 */
enum class Platform(
  val rawValue: String
) {
  AMAZON_ANDROIDTV(
    "AMAZON_ANDROIDTV"
  ),
  AMAZON_KEPLER(
    "AMAZON_KEPLER"
  ),
  AMP(
    "AMP"
  ),
  ANDROID(
    "ANDROID"
  ),
  APPLE_TVOS(
    "APPLE_TVOS"
  ),
  CTV(
    "CTV"
  ),
  GENERIC_ANDROIDTV(
    "GENERIC_ANDROIDTV"
  ),
  GENERIC_HBBTVSIMULATOR(
    "GENERIC_HBBTVSIMULATOR"
  ),
  GENERIC_TITANOS(
    "GENERIC_TITANOS"
  ),
  GENERIC_TVSIMULATOR(
    "GENERIC_TVSIMULATOR"
  ),
  GOOGLE_ANDROIDTV(
    "GOOGLE_ANDROIDTV"
  ),
  GOOGLE_CHROMECAST(
    "GOOGLE_CHROMECAST"
  ),
  HISENSE_VIDAA(
    "HISENSE_VIDAA"
  ),
  IOS(
    "IOS"
  ),
  LGE_NETCAST(
    "LGE_NETCAST"
  ),
  LGE_WEBOS(
    "LGE_WEBOS"
  ),
  LG_NETCAST(
    "LG_NETCAST"
  ),
  LG_WEBOS(
    "LG_WEBOS"
  ),
  MICROSOFT_XBOX360(
    "MICROSOFT_XBOX360"
  ),
  MICROSOFT_XBOXONE(
    "MICROSOFT_XBOXONE"
  ),
  MOVISTAR(
    "MOVISTAR"
  ),
  NVIDIA_ANDROIDTV(
    "NVIDIA_ANDROIDTV"
  ),
  PANASONIC_VIERA(
    "PANASONIC_VIERA"
  ),
  PHILIPS_ANDROIDTV(
    "PHILIPS_ANDROIDTV"
  ),
  PHILIPS_TITANOS(
    "PHILIPS_TITANOS"
  ),
  PHILIPS_WHALEOS(
    "PHILIPS_WHALEOS"
  ),
  SAMSUNG_ORSAY(
    "SAMSUNG_ORSAY"
  ),
  SAMSUNG_TIZEN(
    "SAMSUNG_TIZEN"
  ),
  SKYGLASS(
    "SKYGLASS"
  ),
  SKYQ(
    "SKYQ"
  ),
  SONY_ANDROIDTV(
    "SONY_ANDROIDTV"
  ),
  SONY_CEB(
    "SONY_CEB"
  ),
  SONY_PS3(
    "SONY_PS3"
  ),
  SONY_PS4(
    "SONY_PS4"
  ),
  SONY_PS5(
    "SONY_PS5"
  ),
  TIMBOX_ANDROIDTV(
    "TIMBOX_ANDROIDTV"
  ),
  TIVO(
    "TIVO"
  ),
  VESTEL(
    "VESTEL"
  ),
  VODAFONETV(
    "VODAFONETV"
  ),
  WEB(
    "WEB"
  ),
  /**
   * Fallback that safeValueOf returns for unmatched strings; it is left out of type and
   * knownEntries, so it is not declared as a schema value.
   */
  UNKNOWN__(
    "UNKNOWN__"
  );

  companion object {
    /**
     * This values list is written out by hand rather than derived from entries, so it must be
     * edited alongside the constants above.
     */
    val type: EnumType = EnumType(
      name = "Platform",
      values = listOf("AMAZON_ANDROIDTV", "AMAZON_KEPLER", "AMP", "ANDROID", "APPLE_TVOS", "CTV", "GENERIC_ANDROIDTV", "GENERIC_HBBTVSIMULATOR", "GENERIC_TITANOS", "GENERIC_TVSIMULATOR", "GOOGLE_ANDROIDTV", "GOOGLE_CHROMECAST", "HISENSE_VIDAA", "IOS", "LGE_NETCAST", "LGE_WEBOS", "LG_NETCAST", "LG_WEBOS", "MICROSOFT_XBOX360", "MICROSOFT_XBOXONE", "MOVISTAR", "NVIDIA_ANDROIDTV", "PANASONIC_VIERA", "PHILIPS_ANDROIDTV", "PHILIPS_TITANOS", "PHILIPS_WHALEOS", "SAMSUNG_ORSAY", "SAMSUNG_TIZEN", "SKYGLASS", "SKYQ", "SONY_ANDROIDTV", "SONY_CEB", "SONY_PS3", "SONY_PS4", "SONY_PS5", "TIMBOX_ANDROIDTV", "TIVO", "VESTEL", "VODAFONETV", "WEB")
    )

    /**
     * As a getter, it builds a new list on every access.
     */
    val knownEntries: List<Platform>
      get() = listOf(
        AMAZON_ANDROIDTV,
        AMAZON_KEPLER,
        AMP,
        ANDROID,
        APPLE_TVOS,
        CTV,
        GENERIC_ANDROIDTV,
        GENERIC_HBBTVSIMULATOR,
        GENERIC_TITANOS,
        GENERIC_TVSIMULATOR,
        GOOGLE_ANDROIDTV,
        GOOGLE_CHROMECAST,
        HISENSE_VIDAA,
        IOS,
        LGE_NETCAST,
        LGE_WEBOS,
        LG_NETCAST,
        LG_WEBOS,
        MICROSOFT_XBOX360,
        MICROSOFT_XBOXONE,
        MOVISTAR,
        NVIDIA_ANDROIDTV,
        PANASONIC_VIERA,
        PHILIPS_ANDROIDTV,
        PHILIPS_TITANOS,
        PHILIPS_WHALEOS,
        SAMSUNG_ORSAY,
        SAMSUNG_TIZEN,
        SKYGLASS,
        SKYQ,
        SONY_ANDROIDTV,
        SONY_CEB,
        SONY_PS3,
        SONY_PS4,
        SONY_PS5,
        TIMBOX_ANDROIDTV,
        TIVO,
        VESTEL,
        VODAFONETV,
        WEB
      )

    @Deprecated(
      message = "Use knownEntries instead",
      replaceWith = ReplaceWith("this.knownEntries")
    )
    fun knownValues(): Array<Platform> = knownEntries.toTypedArray()

    /**
     * Scans entries in declaration order, which includes UNKNOWN__ itself, so "TIVO" gives TIVO,
     * "UNKNOWN__" gives UNKNOWN__ by match, and "tivo" falls through to UNKNOWN__ via the elvis.
     */
    fun safeValueOf(rawValue: String): Platform = entries.find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
